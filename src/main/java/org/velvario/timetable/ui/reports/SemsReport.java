/*
 * Builds an .xls workbook with Apache POI that lists every section of the timetable on its own
 * row, under semester, course, section, professor and schedule columns. generate creates the
 * workbook, and save writes it, so save throws a NullPointerException if generate has not run.
 * generate makes three passes over the same semester, course and section order. The first creates
 * every data row and merges the semester column. The second writes course names into those
 * existing rows, and the third fills the per-section cells. Row spans come from section counts, so
 * the three passes stay aligned.
 */
package org.velvario.timetable.ui.reports;

import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Sems;
import org.velvario.timetable.ui.model.timetable.Slot;

public class SemsReport
{
  /**
   * Row 0 stays empty, the column titles go in row 1, and data starts at row 2.
   */
  private static final int HEADER_HEIGHT = 2;

  private Workbook workbook;
  private CellStyle dataCellStyle;
  private CellStyle roomCellStyle;
  private CellStyle headCellStyle;
  private Root root;

  public SemsReport( Root root )
  {
    this.root = root;
  }

  /**
   * A semester spans one row per section across all its courses; for example, courses with 2 and 3
   * sections give 5 rows.
   */
  private int getMergedRowsForSemester( Sems sems )
  {
    int ret = 0;
    for ( Cour cour : sems.getCourList().getChildrenList() )
      ret += getMergedRowsForCourse( cour );
    return ret;
  }

  private int getMergedRowsForCourse( Cour cour )
  {
    return cour.getSectList().getChildrenList().size();
  }

  private void initHeadCellStyle( Workbook wb )
  {
    headCellStyle = wb.createCellStyle();
    Font f = wb.createFont();
    f.setFontName( "Bitstream Vera Sans" );
    f.setFontHeightInPoints( ( short ) 10 );
    f.setBoldweight( Font.BOLDWEIGHT_BOLD );
    f.setItalic( true );

    // The second pair of fill calls overwrites this pair, so the fill ends up as green with the
    // big-spots pattern.
    headCellStyle.setFillBackgroundColor( IndexedColors.AQUA.getIndex() );
    headCellStyle.setFillPattern( CellStyle.BIG_SPOTS );
    headCellStyle.setFillBackgroundColor( IndexedColors.GREEN.getIndex() );
    headCellStyle.setFillPattern( CellStyle.BIG_SPOTS );

    headCellStyle.setFont( f );
    headCellStyle.setBorderBottom( CellStyle.BORDER_MEDIUM );
    headCellStyle.setBorderTop( CellStyle.BORDER_MEDIUM );
    headCellStyle.setBorderLeft( CellStyle.BORDER_MEDIUM );
    headCellStyle.setBorderRight( CellStyle.BORDER_MEDIUM );

    headCellStyle.setAlignment( CellStyle.ALIGN_CENTER );
    headCellStyle.setVerticalAlignment( CellStyle.VERTICAL_TOP );
  }

  private void initDataCellStyle( Workbook wb )
  {
    dataCellStyle = wb.createCellStyle();
    Font f = wb.createFont();
    f.setFontName( "Bitstream Vera Sans" );
    f.setFontHeightInPoints( ( short ) 10 );
    f.setBoldweight( Font.BOLDWEIGHT_BOLD );

    dataCellStyle.setFont( f );
    dataCellStyle.setBorderBottom( CellStyle.BORDER_MEDIUM );
    dataCellStyle.setBorderTop( CellStyle.BORDER_MEDIUM );
    dataCellStyle.setBorderLeft( CellStyle.BORDER_MEDIUM );
    dataCellStyle.setBorderRight( CellStyle.BORDER_MEDIUM );

    dataCellStyle.setAlignment( CellStyle.ALIGN_CENTER );
    dataCellStyle.setVerticalAlignment( CellStyle.VERTICAL_TOP );
  }

  private void initRoomCellStyle( Workbook wb )
  {
    roomCellStyle = wb.createCellStyle();
    Font f = wb.createFont();
    f.setFontName( "Bitstream Vera Sans Mono" );
    f.setFontHeightInPoints( ( short ) 10 );
    f.setBoldweight( Font.BOLDWEIGHT_BOLD );

    roomCellStyle.setFont( f );
    roomCellStyle.setBorderBottom( CellStyle.BORDER_MEDIUM );
    roomCellStyle.setBorderTop( CellStyle.BORDER_MEDIUM );
    roomCellStyle.setBorderLeft( CellStyle.BORDER_MEDIUM );
    roomCellStyle.setBorderRight( CellStyle.BORDER_MEDIUM );

    roomCellStyle.setAlignment( CellStyle.ALIGN_RIGHT );
    roomCellStyle.setVerticalAlignment( CellStyle.VERTICAL_TOP );
  }

  public void generate()
  {
    workbook = new HSSFWorkbook();
    Sheet s = workbook.createSheet();
    Row r = null;
    Cell c = null;

    initDataCellStyle( workbook );
    initRoomCellStyle( workbook );
    initHeadCellStyle( workbook );

    workbook.setSheetName( 0, "Тестовая Страничка" );

    // Column titles go in row 1, which lies just above HEADER_HEIGHT.
    r = s.createRow( 1 );
    c = r.createCell( 0 );
    c.setCellValue( "Semester" );
    c.setCellStyle(headCellStyle);

    c = r.createCell( 1 );
    c.setCellValue( "Course" );
    c.setCellStyle(headCellStyle);

    c = r.createCell( 2 );
    c.setCellValue( "Section" );
    c.setCellStyle(headCellStyle);

    c = r.createCell( 3 );
    c.setCellValue( "Professor" );
    c.setCellStyle(headCellStyle);

    c = r.createCell( 4 );
    c.setCellValue( "Schedule" );
    c.setCellStyle(headCellStyle);

    // написали заголовок
    int rownum = HEADER_HEIGHT;
    for ( Sems sems : root.getSemsList().getChildrenList() )
    {
      int semsMergedRow = getMergedRowsForSemester( sems );
      // A semester with no sections has no rows, so it gets no cell and no merged region.
      if ( semsMergedRow == 0 )
        continue;
      // create cell for semester
      r = s.createRow( rownum );
      c = r.createCell( 0 );
      c.setCellValue( sems.getName() );
      c.setCellStyle( dataCellStyle );

      // These extra styled rows give the merged region its borders on every row. They are also the
      // rows the later passes fetch with getRow, which would return null for a row that was never
      // created.
      for ( int i = 1; i < semsMergedRow; i++ )
      {
        r = s.createRow( rownum + i );
        c = r.createCell( 0 );
        c.setCellStyle( dataCellStyle );
      }

      // For example, rownum 2 with a span of 5 merges rows 2 to 6 in column 0.
      s.addMergedRegion( new CellRangeAddress( rownum, rownum + semsMergedRow
          - 1, 0, 0 ) );
      rownum += semsMergedRow;
    }

    // -----------------------------------------------------
    // course name
    rownum = HEADER_HEIGHT;
    for ( Sems sems : root.getSemsList().getChildrenList() )
    {
      for ( Cour cour : sems.getCourList().getChildrenList() )
      {
        int courMergedRow = getMergedRowsForCourse( cour );
        // A course with no sections has no rows either.
        if ( courMergedRow == 0 )
          continue;

        // create cell for course
        r = s.getRow( rownum );
        // The course pass walks courses in the same order as the first pass, so its rownum always
        // lands on a row the first pass created.
        c = r.createCell( 1 );
        c.setCellValue( cour.getName() );
        c.setCellStyle( dataCellStyle );

        // The course cell is merged down column 1 over one row per section of that course.
        s.addMergedRegion( new CellRangeAddress( rownum, rownum + courMergedRow
            - 1, 1, 1 ) );

        rownum += courMergedRow;
      }
    }

    // ------------------------------------------------------
    rownum = HEADER_HEIGHT;
    // sections
    for ( Sems sems : root.getSemsList().getChildrenList() )
    {
      for ( Cour cour : sems.getCourList().getChildrenList() )
      {
        // Each section takes exactly one row, so rownum here advances in step with the spans
        // merged above.
        for ( Sect sect : cour.getSectList().getChildrenList() )
        {
          r = s.getRow( rownum );
          c = r.createCell( 2 );
          c.setCellValue( sect.getNumb() );
          c.setCellStyle( dataCellStyle );

          c = r.createCell( 3 );
          // A section without a professor shows "----".
          c.setCellValue( ( sect.getProf() != null ) ? sect.getProf().getInit() : "----" );
          c.setCellStyle( dataCellStyle );

          String string = null;

          // one line per slot
          for ( Slot slot : sect.getSlotList().getChildrenList() )
          {
            // A newline goes before every slot but the first, so two slots give "A\nB". A section
            // with no slots leaves string null.
            if ( string != null )
              string += "\n";
            else
              string = "";

            String format = "{0} {1}-{2} ({3})";
            // A slot with no room shows "----" in the parentheses.
            String slotString = MessageFormat.format( format, slot.getDay(),
                slot.getBeg(), slot.getEnd(),
                ( slot.getRoom() != null ) ? slot.getRoom().getName() : "----" );
            string += slotString;
          }

          c = r.createCell( 4 );
          c.setCellValue( string );
          c.setCellStyle( roomCellStyle );
          // Row height grows with the slot count, so each slot line shows; e.g. 3 slots give three
          // default row heights, and a section with no slots keeps one.
          r.setHeightInPoints( Math.max( 1, sect.getSlotList().getChildrenList().size() )
              * s.getDefaultRowHeightInPoints() );
          

          rownum++;

        }
      }
    }
    // Columns 0 to 3 are fitted to their content; the schedule column keeps its default width.
    for(int i = 0; i < 4; i++)
      s.autoSizeColumn( i );
  }

  /**
   * The stream is closed in finally even when write fails, and any exception is passed on to the
   * caller.
   */
  public void save( File file ) throws Exception
  {
    FileOutputStream fos = new FileOutputStream( file );
    try
    {
      workbook.write( fos );
    } finally
    {
      fos.close();
    }
  }

}

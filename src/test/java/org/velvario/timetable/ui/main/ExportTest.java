/*
 * Tests the semester report and the picture export through the running frame. Each test clicks a
 * toolbar button, answers its file chooser with a name in a fresh temporary directory and reads
 * the written file back. Gui.start opens a new copy of the sample before each test, so one test's
 * model edits do not reach the next.
 */
package org.velvario.timetable.ui.main;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.velvario.timetable.ui.model.timetable.Cour;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.model.timetable.Sect;
import org.velvario.timetable.ui.model.timetable.Sems;
import org.velvario.timetable.ui.model.timetable.Slot;
import org.velvario.utils.Rect;

/** J5 semester report and J6 picture export. */
public class ExportTest {

	private File dir;

	@Before
	public void setUp() throws Exception {
		Gui.start();
		dir = Files.createTempDirectory("exports").toFile();
	}

	/**
	 * The click is queued without waiting because the modal chooser keeps it from returning; the
	 * chooser gets a bare name, and the export must add ".xls" for the report and ".png"
	 * otherwise.
	 */
	private File export(int button, String name) throws Exception {
		FutureTask<Void> export = Gui.later(Gui.button(button)::doClick);
		Gui.choose(new File(dir, name));
		export.get(20, TimeUnit.SECONDS);
		return new File(dir, name + "." + (button == Gui.REPORT ? "xls" : "png"));
	}

	private Sheet report() throws Exception {
		return new HSSFWorkbook(new FileInputStream(export(Gui.REPORT, "report"))).getSheetAt(0);
	}

	private List<String> rows(Sheet sheet) {
		List<String> rows = new ArrayList<String>();
		// Starting at index 1 skips sheet row 0, so the header row comes first; absent cells read
		// as "", which is how merged-over semester and course cells appear.
		for (int i = 1; i <= sheet.getLastRowNum(); i++) {
			Row row = sheet.getRow(i);
			List<String> cells = new ArrayList<String>();
			for (int c = 0; c < 5; c++) {
				Cell cell = row.getCell(c);
				cells.add(cell == null ? "" : cell.getStringCellValue());
			}
			rows.add(cells.toString());
		}
		return rows;
	}

	@Test
	public void reportHasARowPerSectionWithSemesterAndCourseMergedOverThem() throws Exception {
		Sheet sheet = report();
		assertEquals(Arrays.asList(
			"[Semester, Course, Section, Professor, Schedule]",
			"[Sem 1, Algebra, 1, AB, l 07-09 (R101)\ni 07-09 (R101)]",
			"[, , 2, CD, m 10-12 (LAB1)]",
			"[, Physics, 1, CD, l 08-10 (LAB1)]",
			"[Sem 2, Chemistry, 1, AB, j 14-16 (R101)]"), rows(sheet));
		List<String> merged = new ArrayList<String>();
		for (int i = 0; i < sheet.getNumMergedRegions(); i++) {
			merged.add(sheet.getMergedRegion(i).formatAsString());
		}
		// Sheet row index 2 is A3, so "A3:A5" spans Sem 1's three sections and "B3:B4" spans
		// Algebra's two; single cells such as "A6" are listed too.
		assertEquals(Arrays.asList("A3:A5", "A6", "B3:B4", "B5", "B6"), merged);
	}

	@Test
	public void reportLeavesOutWhatHasNoSectionAndShowsASectionWithoutSlotsProfessorOrRoom() throws Exception {
		// Model edits run on the event thread, the same thread the frame works on.
		Root root = Gui.root();
		Gui.edt(() -> {
			Sems sems = new Sems();
			sems.setName("Sem 3");
			root.getSemsList().add(sems);
			Cour cour = new Cour();
			cour.setName("Biology");
			root.findSemsByName("Sem 2").getCourList().add(cour);
			Sect sect = new Sect();
			sect.setNumb("3");
			root.findCourByName("Algebra").getSectList().add(sect);
			root.findCourByName("Physics").findSectByNumb("1").getSlotList().getChildrenList().get(0).setRoom(null);
		});
		Sheet sheet = report();
		assertEquals(Arrays.asList(
			"[Semester, Course, Section, Professor, Schedule]",
			"[Sem 1, Algebra, 1, AB, l 07-09 (R101)\ni 07-09 (R101)]",
			"[, , 2, CD, m 10-12 (LAB1)]",
			"[, , 3, ----, ]",
			"[, Physics, 1, CD, l 08-10 (----)]",
			"[Sem 2, Chemistry, 1, AB, j 14-16 (R101)]"), rows(sheet));
		// Row index 4 is the new Algebra section 3; with no schedule lines it keeps the default
		// height.
		assertEquals(sheet.getDefaultRowHeightInPoints(), sheet.getRow(4).getHeightInPoints(), 0);
	}

	@Test
	public void pictureIsTheGridWithItsSlotsInTheirColours() throws Exception {
		BufferedImage image = ImageIO.read(export(Gui.PICTURE, "grid"));
		assertEquals(1280, image.getWidth());
		assertEquals(1024, image.getHeight());
		Slot chemistry = Gui.root().findCourByName("Chemistry").findSectByNumb("1").findSlotByDayTime("j", "14", "16");
		// the export laid the grid out at the picture's size
		Rect rect = chemistry.getRect();
		assertEquals(Gui.root().getHourModel().findHour("j", "14", "15").getRect().y, rect.y);
		Color back = chemistry.getBackground();
		// 5 px inside the slot's right edge at mid-height must show its colour, and 20 px below
		// its bottom the white background.
		assertEquals(back.getRGB(), image.getRGB(rect.x + rect.w - 5, rect.y + rect.h / 2));
		assertEquals(Color.WHITE.getRGB(), image.getRGB(rect.x + rect.w - 5, rect.y + rect.h + 20));
	}
}

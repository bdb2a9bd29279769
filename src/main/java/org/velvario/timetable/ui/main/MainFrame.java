/*
 * Builds the main application window: a split pane with three tree tabs on the left and the
 * timetable view on the right, under a toolbar of file, export, undo/redo, tool and about buttons.
 * The view and all three tree panels share one Root model, and every action that replaces it (new,
 * open) rebinds all four so they stay in step. Save, the report and image export read the current
 * Root back from the view, and currOpenFile holds the file that plain Save writes to. The
 * constructor builds the main panel first because the tab listener and the toolbar's default tool
 * both call into it.
 */
package org.velvario.timetable.ui.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Locale;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.velvario.gimp.palette.GimpPalette;
import org.velvario.gimp.palette.SequentialColorMap;
import org.velvario.timetable.ui.edit.DisplayModeProvider;
import org.velvario.timetable.ui.edit.prof.ProfTreePanel;
import org.velvario.timetable.ui.edit.room.RoomTreePanel;
import org.velvario.timetable.ui.edit.sems.SemsTreePanel;
import org.velvario.timetable.ui.model.hour.HourModel;
import org.velvario.timetable.ui.model.timetable.Root;
import org.velvario.timetable.ui.reports.SemsReport;
import org.velvario.timetable.ui.tool.AddTool;
import org.velvario.timetable.ui.tool.PointerTool;
import org.velvario.timetable.ui.view.MainPanel;
import org.velvario.timetable.ui.view.TimeTable2XML;
import org.velvario.timetable.ui.view.XML2TimeTable;
import org.velvario.utils.ExtFileFilter;
import org.velvario.utils.ImageCache;

public class MainFrame extends JFrame
{

    /**
     * Twelve row labels, 07 through 18, plus five column labels below; every HourModel built here
     * receives both arrays, so a new, opened or blank timetable always has the same 12-by-5 grid.
     */
    private static final String[] ROWS = new String[]
    {
        "07", "08", "09", "10", "11", "12",
        "13", "14", "15", "16", "17", "18"
    };
    private static final String[] COLS = new String[]
    {
        "l", "m", "i", "j", "v"
    };
    /**
     * Class-path location of the palette, read again on every file open.
     */
    private static final String GIMP_PALETTE = "resources/Custom.gpl";
    private static final int FRAME_W = 800;
    private static final int FRAME_H = 600;
    /**
     * Set once by the constructor and used as the parent of the error and About dialogs;
     * constructing a second MainFrame in the same JVM fails in initWorkBenchRef.
     */
    public static JFrame workbenchRef;
    private SemsTreePanel semsTreePanel;
    private ProfTreePanel profTreePanel;
    private RoomTreePanel roomTreePanel;
    private MainPanel mainPanel;
    /**
     * The file Save writes to; it is null for a new, unsaved timetable, which sends Save through
     * Save As.
     */
    private File currOpenFile;


    public MainFrame()
    {
        // Runs first, so a second instance fails before any component is built.
        initWorkBenchRef();
        Root root = new Root(new HourModel(COLS, ROWS));
        // Sets the JVM-wide default locale to Spanish before any of the Swing components below are
        // created.
        Locale.setDefault(new Locale("es"));

        setLayout(new BorderLayout());

        //Set up the main panel
        JPanel mainPanelBox = initMainPanel();
        // initMainPanel has just assigned mainPanel, so the root can be bound; the tree panels and
        // the toolbar built below also rely on mainPanel existing.
        mainPanel.setRoot(root);
        //Setp up the left panel
        JTabbedPane treePanel = initTreePanel(root);
        //Set up the split pane
        JSplitPane splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
        splitPane.add(treePanel);
        splitPane.add(mainPanelBox);
        // The left pane starts 300 pixels wide.
        splitPane.setDividerLocation(300);
        this.add(splitPane, BorderLayout.CENTER);
        //Set up the tool bar
        this.add(initToolBarPanel(), BorderLayout.NORTH);
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setSize(FRAME_W, FRAME_H);
        this.setVisible(true);
    }

    /**
     * Reads the palette through the system class loader and rethrows any failure, including a
     * missing resource, unchecked; because loadRoot declares Exception, btnOpenClicked catches it
     * and shows the open error.
     */
    private GimpPalette loadGimpPalette()
    {
        GimpPalette gimpPalette = new GimpPalette();
        try
        {
            gimpPalette.read(ClassLoader.
                getSystemResourceAsStream(GIMP_PALETTE));
        } catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        return gimpPalette;
    }

    private void initWorkBenchRef()
    {
        if (workbenchRef != null)
        {
            throw new IllegalStateException();
        } else
        {
            workbenchRef = this;
        }
    }

    private JPanel initMainPanel()
    {
        // A frame holds only one main panel, so a second call fails here.
        if (mainPanel != null)
        {
            throw new IllegalStateException();
        }
        mainPanel = new MainPanel();
        JPanel ret = new JPanel(new BorderLayout());
        // A 5-pixel dark gray frame surrounds the timetable view.
        ret.setBorder(BorderFactory.createMatteBorder(5, 5, 5, 5, Color.DARK_GRAY));
        ret.add(mainPanel, BorderLayout.CENTER);
        return ret;
    }

    private JTabbedPane initTreePanel(final Root timeTable)
    {
        JTabbedPane ret = new JTabbedPane();
        // The listener is registered before the tabs are added, so it may fire as soon as the
        // first tab becomes selected; mainPanel must exist by then.
        ret.addChangeListener(new ChangeListener()
        {
            @Override
            public void stateChanged(ChangeEvent evt)
            {
                treeTabbedPaneSelected(evt);
            }
        });

        // Each tree panel receives the same Root instance as the main panel.
        semsTreePanel = new SemsTreePanel();
        semsTreePanel.setRoot(timeTable);
        ret.add(_I18NMainFrame.tabTtbl(), semsTreePanel);

        profTreePanel = new ProfTreePanel();
        profTreePanel.setRoot(timeTable);
        ret.add(_I18NMainFrame.tabProf(), profTreePanel);

        roomTreePanel = new RoomTreePanel();
        roomTreePanel.setRoot(timeTable);
        ret.add(_I18NMainFrame.tabRoom(), roomTreePanel);

        return ret;
    }

    private void treeTabbedPaneSelected(ChangeEvent evt)
    {
        JTabbedPane tabbedPane = (JTabbedPane) evt.getSource();
        Component component = tabbedPane.getSelectedComponent();
        // Only tabs that implement DisplayModeProvider switch the view's display mode; the
        // provider then re-syncs its selected items with that mode.
        if (component instanceof DisplayModeProvider)
        {
            DisplayModeProvider displayModeProvider =
                (DisplayModeProvider) component;
            mainPanel.setDisplayMode(displayModeProvider.getDisplayMode());
            displayModeProvider.updateSelectedItems();
        }
    }

    private JComponent initToolBarPanel()
    {
        // Makes the select and create toggles mutually exclusive.
        ButtonGroup buttonGroup = new ButtonGroup();

        JToolBar toolBar = new JToolBar();
        //new
        JButton btnNew = new JButton(new ImageIcon(ImageCache.getInstance().
            getImage("images/24x24_new.png")));
        btnNew.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                btnNewClicked();
            }
        });
        toolBar.add(btnNew);
        //save
        JButton btnSave = new JButton(new ImageIcon(ImageCache.getInstance().
            getImage("images/24x24_save.png")));
        btnSave.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                // With no file yet, Save behaves as Save As and asks for a name.
                if (currOpenFile == null)
                {
                    btnSaveAsClicked();
                } else
                {
                    btnSaveClicked();
                }
            }
        });
        toolBar.add(btnSave);
        //save as
        JButton btnSaveAs = new JButton(new ImageIcon(ImageCache.getInstance().
            getImage("images/24x24_save_as.png")));
        btnSaveAs.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                btnSaveAsClicked();
            }
        });
        toolBar.add(btnSaveAs);
        //open
        JButton btnOpen = new JButton(new ImageIcon(ImageCache.getInstance().
            getImage("images/24x24_open.png")));
        btnOpen.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                btnOpenClicked();
            }
        });
        toolBar.add(btnOpen);

        toolBar.addSeparator();
        //semester report
        JButton btnSpreadsheet = new JButton(new ImageIcon(ImageCache.getInstance().
            getImage("images/24x24_spreadsheet.png")));
        btnSpreadsheet.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                btnSemsReportClicked();
            }
        });
        toolBar.add(btnSpreadsheet);
        //export
        JButton btnPicture = new JButton(new ImageIcon(ImageCache.getInstance().
            getImage("images/24x24_picture.png")));
        btnPicture.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                btnPictureClicked();
            }
        });
        toolBar.add(btnPicture);

        toolBar.addSeparator();
        //undo
        JButton btnUndo = new JButton(new ImageIcon(ImageCache.getInstance().
            getImage("images/24x24_undo.png")));
        btnUndo.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                mainPanel.undo();
            }
        });
        toolBar.add(btnUndo);
        //redo
        JButton btnRedo = new JButton(new ImageIcon(ImageCache.getInstance().
            getImage("images/24x24_redo.png")));
        btnRedo.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                mainPanel.redo();
            }
        });
        toolBar.add(btnRedo);

        toolBar.addSeparator();
        //select mode
        JToggleButton btnSelect = new JToggleButton(new ImageIcon(ImageCache.getInstance().
            getImage("images/24x24_cursor.png")));
        // Each click installs a fresh tool instance in the view.
        btnSelect.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                mainPanel.setCurrentTool(new PointerTool());
            }
        });
        toolBar.add(btnSelect);
        buttonGroup.add(btnSelect);
        //edit mode
        JToggleButton btnCreate = new JToggleButton(new ImageIcon(ImageCache.getInstance().
            getImage("images/24x24_create.png")));
        btnCreate.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                mainPanel.setCurrentTool(new AddTool());
            }
        });
        toolBar.add(btnCreate);
        buttonGroup.add(btnCreate);

        toolBar.addSeparator();
        //about
        JButton btnAbout = new JButton(new ImageIcon(ImageCache.getInstance().
            getImage("images/24x24_about.png")));
        btnAbout.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                btnAboutClicked();
            }
        });
        toolBar.add(btnAbout);

        //Default setting
        btnSelect.doClick();

        return toolBar;
    }

    /**
     * Rebuilds a Root from XML with a new hour grid of the fixed size and three colour maps, one
     * per map argument, all built over the same freshly read palette.
     */
    private Root loadRoot(File file) throws Exception
    {
        XML2TimeTable xml2TimeTable = new XML2TimeTable();
        GimpPalette gimpPalette = loadGimpPalette();
        SequentialColorMap semsCmap = new SequentialColorMap(gimpPalette);
        SequentialColorMap profCmap = new SequentialColorMap(gimpPalette);
        SequentialColorMap roomCmap = new SequentialColorMap(gimpPalette);
        return xml2TimeTable.load(new FileInputStream(file),
            new HourModel(COLS, ROWS), semsCmap, profCmap, roomCmap);
    }

    /**
     * Serializes the view's current Root as XML into the file.
     */
    private void saveRoot(File file, Root root) throws Exception
    {
        TimeTable2XML timeTable2xml = new TimeTable2XML();
        timeTable2xml.save(new FileOutputStream(file), mainPanel.getRoot());
    }

    private JFileChooser createFileChooser(String ext)
    {
        // JFileChooser uses the parent of a non-directory file, so the dialog opens in the folder
        // of the last used file, or in the default folder when currOpenFile is null.
        JFileChooser fileChooser = new JFileChooser(currOpenFile);
        // With the accept-all filter removed, the chooser's filter is always the ExtFileFilter set
        // below, and getFileChooserFile relies on that for its cast.
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setMultiSelectionEnabled(false);
        fileChooser.setFileFilter(new ExtFileFilter(ext));
        return fileChooser;
    }

    private File getFileChooserFile(JFileChooser fileChooser)
    {
        File file = fileChooser.getSelectedFile();
        String path = file.getAbsolutePath();
        ExtFileFilter extFileFilter = (ExtFileFilter)fileChooser.getFileFilter();
        String ext = extFileFilter.getExt();
        // Adds the extension when the typed path lacks it: "plan" with filter "xml" becomes
        // "plan.xml", while "plan.xml" is kept as it is.
        if (!path.endsWith(ext))
        {
            file = new File(path + "." + ext);
        }
        return file;
    }

    private void btnNewClicked()
    {
        // Creates a fresh empty timetable with the same 12-by-5 grid and binds it to the view and
        // all three trees.
        Root root = new Root(new HourModel(COLS, ROWS));
        mainPanel.setRoot(root);
        semsTreePanel.setRoot(root);
        profTreePanel.setRoot(root);
        roomTreePanel.setRoot(root);
        // Clearing the file makes the next Save ask for a name.
        currOpenFile = null;
    }

    private void btnSaveClicked()
    {
        try
        {
            // On failure the error is shown in a dialog and printed, and the model stays in memory
            // unchanged.
            saveRoot(currOpenFile, mainPanel.getRoot());
        } catch (Exception e)
        {
            JOptionPane.showMessageDialog(workbenchRef,
                _I18NMainFrame.errorSaveError(),
                _I18NMainFrame.errorTitle(), JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        }
    }

    private void btnSaveAsClicked()
    {
        JFileChooser fc = createFileChooser("xml");
        int retVal = fc.showSaveDialog(this);
        if (retVal != JFileChooser.APPROVE_OPTION)
        {
            return;
        }
        // The chosen file is remembered before saving, so it stays the Save target even if this
        // write fails.
        currOpenFile = getFileChooserFile(fc);
        try
        {
            saveRoot(currOpenFile, mainPanel.getRoot());
        } catch (Exception e)
        {
            JOptionPane.showMessageDialog(workbenchRef,
                _I18NMainFrame.errorSaveError(),
                _I18NMainFrame.errorTitle(), JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        }
    }

    private void btnOpenClicked()
    {
        JFileChooser fc = createFileChooser("xml");
        int retVal = fc.showOpenDialog(this);
        if (retVal != JFileChooser.APPROVE_OPTION)
        {
            return;
        }
        // Opening uses the selected file as is, without the extension that saves add.
        File file = fc.getSelectedFile();
        Root root;
        try
        {
            root = loadRoot(file);
        } catch (Exception e)
        {
            JOptionPane.showMessageDialog(workbenchRef,
                _I18NMainFrame.errorOpenError(),
                _I18NMainFrame.errorTitle(), JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
            return;
        }
        // Only remember the file once it has been loaded successfully
        currOpenFile = file;
        mainPanel.setRoot(root);
        semsTreePanel.setRoot(root);
        profTreePanel.setRoot(root);
        roomTreePanel.setRoot(root);
    }

    private void btnSemsReportClicked()
    {
        JFileChooser fc = createFileChooser("xls");
        int retVal = fc.showSaveDialog(this);
        if (retVal != JFileChooser.APPROVE_OPTION)
        {
            return;
        }

        File file = getFileChooserFile(fc);
        // The report is generated before the try, so only failures in save are reported to the
        // user here.
        SemsReport report = new SemsReport(mainPanel.getRoot());
        report.generate();
        try
        {
            report.save(file);
        } catch (Exception e)
        {
            JOptionPane.showMessageDialog(workbenchRef,
                _I18NMainFrame.errorSaveError(),
                _I18NMainFrame.errorTitle(), JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        }
    }

    private void btnPictureClicked()
    {
        JFileChooser fc = createFileChooser("png");
        int retVal = fc.showSaveDialog(this);
        if (retVal != JFileChooser.APPROVE_OPTION)
        {
            return;
        }

        // The export is always 1280 by 1024 pixels, whatever the window size; the view paints into
        // the image's graphics, which are disposed before the image is written.
        int w = 1280;
        int h = 1024;
        BufferedImage bimg = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = (Graphics2D) bimg.getGraphics();
        mainPanel.update(g2d, w, h);
        g2d.dispose();

        // The file gets ".png" appended when the name lacks it.
        File file = getFileChooserFile(fc);
        try
        {
            ImageIO.write(bimg, "png", file);
        } catch (Exception e)
        {
            JOptionPane.showMessageDialog(workbenchRef,
                _I18NMainFrame.errorSaveError(),
                _I18NMainFrame.errorTitle(), JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();
        }
    }

    private void btnAboutClicked()
    {
        // The modal dialog blocks here until it is closed.
        DlgAbout dlgAbout = new DlgAbout(MainFrame.workbenchRef);
        dlgAbout.setVisible(true);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args)
    {
        //Point of entry
        new MainFrame();
    }
}

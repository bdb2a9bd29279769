/*
 * Builds a modal About dialog with a logo image above an HTML text pane and a Close button below
 * them. The constructor assembles the panels, then packs and centres the window. The HTML is read
 * by loadAbout while the center panel is built, from a class-path resource whose path is itself a
 * localized message.
 */
package org.velvario.timetable.ui.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.io.IOUtils;
import org.velvario.utils.ImageCache;

public class DlgAbout extends JDialog {

    public DlgAbout(JFrame parent) {
        setTitle(_I18NDlgAbout.title());
        setModal(true);
        setResizable(false);

        // Components must be added before pack() can compute the preferred size, and that size
        // must be known before setLocationRelativeTo can centre the dialog on the parent.
        initGUI();
        pack();
        setLocationRelativeTo(parent);
    }

    /**
     * Integer weights are widened into the double weightx and weighty fields; a width or height of
     * 0 equals GridBagConstraints.REMAINDER.
     */
    protected GridBagConstraints initGBC(int gx, int gy, int wx,
                                         int wy, int gw, int gh) {
        GridBagConstraints ret = new GridBagConstraints();

        ret.gridx = gx;
        ret.gridy = gy;
        ret.weightx = wx;
        ret.weighty = wy;
        ret.gridwidth = gw;
        ret.gridheight = gh;

        return ret;
    }

    /*
     * Panel setup
     */
    private void initGUI() {
        setLayout(new BorderLayout());

        this.add(initCenterPanel(), BorderLayout.CENTER);
        this.add(initButtonPanel(), BorderLayout.SOUTH);
    }

    private JPanel initCenterPanel() {
        JPanel ret = new JPanel();
        // The outer empty border leaves a 5-pixel margin around the inner 1-pixel black frame.
        ret.setBorder(BorderFactory.createCompoundBorder(
            BorderFactory.createEmptyBorder(5, 5, 5, 5),
            BorderFactory.createLineBorder(Color.BLACK, 1)
        ));
        ret.setBackground(Color.WHITE);
        ret.setLayout(new GridBagLayout());

        JLabel lblCodeCompiling = new JLabel(new ImageIcon(ImageCache.getInstance().
             getImage("images/code_compiling_logo.gif")));
        // gridwidth 0 (REMAINDER) makes the logo the last cell of row 0, so the text pane starts
        // on the next row.
        GridBagConstraints gbc = initGBC(0, 0, 1, 1, 0, 1);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(5, 5, 5, 5);
        ret.add(lblCodeCompiling, gbc);

        JEditorPane txtInfo = new JEditorPane();
        // Keeps the text pane at least 300 by 300 when GridBagLayout shrinks its cell.
        txtInfo.setMinimumSize(new Dimension(300, 300));
        txtInfo.setContentType("text/html");
        txtInfo.setText(loadAbout());
        txtInfo.setEditable(false);
        gbc = initGBC(0, 1, 1, 1, 1, 1);
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(5, 5, 5, 5);
        ret.add(txtInfo, gbc);

        return ret;
    }

    private JPanel initButtonPanel() {
        JPanel ret = new JPanel(new FlowLayout());

        JButton btnClose = new JButton(_I18NDlgAbout.close());
        btnClose.setMinimumSize(new Dimension(80, 30));
        btnClose.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Disposing ends the modal loop, so the caller's setVisible(true) returns.
                DlgAbout.this.dispose();
            }
        });
        ret.add(btnClose);

        return ret;
    }

    /*
     * About loader
     */
    public String loadAbout() {
        String ret;

        // The resource path comes from the message bundle and is resolved relative to this class;
        // try-with-resources closes the stream after it is read, and IOUtils.toString(InputStream)
        // decodes it with the platform default charset.
        try (InputStream is = this.getClass().getResourceAsStream(_I18NDlgAbout.aboutHtml())) {
            ret = IOUtils.toString(is);
        } catch (IOException e) {
            throw new RuntimeException();
        }

        return ret;
    }

}

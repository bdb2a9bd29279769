package org.velvario.timetable.ui.edit;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Generic modal dialog box for creating or updating data.
 */
public abstract class DlgEditBase<T> extends JDialog {

	/**
	 * Null means the dialog creates new data; otherwise it updates this object.
	 */
	protected T                   data;

	/**
	 * Class constructor specifying the parent frame, the data to update (null
	 * to create new data) and the titles used for creation and update.
	 */
	public DlgEditBase(JFrame parent, T data, String createTitle, String updateTitle) {
		this.data = data;
		setTitle(data == null ? createTitle : updateTitle);
		setModal(true);
		setResizable(false);

		// initGUI calls the abstract initUpdatePanel during construction, before subclass fields
		// are initialised, so overrides must not rely on their own field initialisers.
		initGUI();
		// pack must follow initGUI so the size fits the added panels, and centring needs that
		// final size.
		pack();
		setLocationRelativeTo(parent);
	}

	/**
	 * Returns a new object of GridBagConstraints initialized with the parameters
	 * sent to the method.
	 */
	protected GridBagConstraints initGBC(int gx, int gy, int wx, int wy, int gw, int gh) {
		GridBagConstraints ret;

		ret = new GridBagConstraints();
		ret.gridx = gx;
		ret.gridy = gy;
		ret.weightx = wx;
		ret.weighty = wy;
		ret.gridwidth = gw;
		ret.gridheight = gh;
		return ret;
	}

	/**
	 * Initializes the GUI components of the dialog box.
	 */
	protected void initGUI() {
		setLayout(new BorderLayout());
		add(initUpdatePanel(), BorderLayout.CENTER);
		add(initButtonPanel(), BorderLayout.SOUTH);
	}

	/**
	 * Initializes the panel with the accept and cancel buttons.
	 */
	private JPanel initButtonPanel() {
		JPanel        ret;
		JButton				btnAccept;
		JButton				btnCancel;

		ret = new JPanel(new FlowLayout());

		btnAccept = new JButton(_I18NDlgEditBase.accept());
		btnAccept.setMinimumSize(new Dimension(80, 30));
		btnAccept.addActionListener(new ActionListener() {
			@Override public void actionPerformed(ActionEvent evt) {
				// The dialog stays open on failed validation; on success it is not closed here, so
				// the accept handlers must call dispose themselves.
				if (!validateData()) return;
				if (data == null)
					createBtnAcceptClicked(); else
					updateBtnAcceptClicked();
			}
		});
		ret.add(btnAccept);

		btnCancel = new JButton(_I18NDlgEditBase.cancel());
		btnCancel.setMinimumSize(new Dimension(80, 30));
		btnCancel.addActionListener(new ActionListener() {
			@Override public void actionPerformed(ActionEvent evt) {
				dispose();
			}
		});
		ret.add(btnCancel);
		return ret;
	}

	/**
	 * Default accepts everything; override to block accept on invalid input.
	 */
	protected boolean validateData() { return true; }

	protected abstract JPanel initUpdatePanel();

	protected abstract void createBtnAcceptClicked();

	protected abstract void updateBtnAcceptClicked();
}

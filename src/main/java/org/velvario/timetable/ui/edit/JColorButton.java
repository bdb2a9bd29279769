package org.velvario.timetable.ui.edit;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JPanel;

/**
 * A color picker component implemented as a button.
 */
public class JColorButton extends JButton {

	/**
	 * Size of the colour swatch shown inside the button, 40x15 pixels.
	 */
	private static final Dimension COLOR_BUTTON_DIMENSION = new Dimension(40, 15);

	private Color                   color;
	private JPanel									lblColor;

	/**
	 * Class constructor by default which sets the default color to black.
	 */
	public JColorButton() {
		this(Color.BLACK);
	}

	/**
	 * Class constructor specifying the default color.
	 */
	public JColorButton(Color color) {
		this.color = color;

		initGUI();

		addActionListener(new ActionListener() {
			@Override public void actionPerformed(ActionEvent evt) {
				selectColor();
			}
		});
	}

	/**
	 * Displays the color selection dialog.
	 */
	private void selectColor() {
		Color                     selectedColor;

		// Returns null when the chooser is cancelled, which keeps the current colour.
		selectedColor = JColorChooser.showDialog(this, "", color);
		if (selectedColor != null) {
			color = selectedColor;
			lblColor.setBackground(color);
		}
	}

	private void initGUI() {
		setMargin(new Insets(3, 3, 3, 3));
		// Swatch panel is the button's child; its background is the visible colour and must be
		// updated with every colour change.
		lblColor = new JPanel();
		lblColor.setPreferredSize(COLOR_BUTTON_DIMENSION);
		lblColor.setBackground(color);
		lblColor.setOpaque(true);
		add(lblColor);
	}

	/**
	 * Returns the color associated with the button.
	 */
	public Color getColor() {
		return color;
	}

	/**
	 * Sets the color of the button
	 */
	public void setColor(Color color) {
		this.color = color;
		lblColor.setBackground(color);
	}
}

/*
 * Stand-in for WFC (com.ms.wfc.ui.Edit) over Swing: a one-line text field. Max length limits what
 * is typed; a read-only edit can't be changed by the user.
 */
package com.ms.wfc.ui;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class Edit extends Control {
	private final JTextField field;
	private int maxLength;

	public Edit() {
		super(new JTextField());
		field = (JTextField) peer;
		((AbstractDocument) field.getDocument()).setDocumentFilter(new DocumentFilter() {
			public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
					throws BadLocationException {
				int room = maxLength - fb.getDocument().getLength() + length;
				if (maxLength > 0 && text != null && text.length() > room)
					text = text.substring(0, Math.max(room, 0));
				super.replace(fb, offset, length, text, attrs);
			}
		});
	}

	public void setText(String text) {
		field.setText(text);
	}

	public String getText() {
		return field.getText();
	}

	public void setLines(String[] lines) {
		setText(String.join("\r\n", lines));
	}

	public void selectAll() {
		field.selectAll();
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setReadOnly(boolean readOnly) {
		field.setEditable(!readOnly);
	}

	/**
	 * Поле однострочное: Enter в него не вводится.
	 */
	public void setAcceptsReturn(boolean acceptsReturn) {
	}

	/**
	 * Регистр букв не меняется: поля проекта числовые.
	 */
	public void setCharacterCasing(int casing) {
	}
}

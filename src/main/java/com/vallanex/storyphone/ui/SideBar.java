/*
 * Draws 27 entries, A to Z and #, in equal vertical cells and maps a touch's y position to the
 * letter in that cell. While a finger is down, the letter shows in the attached TextView and goes
 * to the listener; on release or cancel the TextView is hidden. Both the TextView and the listener
 * are optional and may be set in any order.
 */
package com.vallanex.storyphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z letter bar beside the city list: touching a letter shows it in the dialog text and
 * reports it to the listener.
 */
public class SideBar extends View {
	static final String[] LETTERS = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
			"P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LetterSelectedCallback listener;
	private TextView dialogText;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setTextView(TextView dialogText) {
		this.dialogText = dialogText;
	}

	public void setOnTouchingLetterChangedListener(LetterSelectedCallback listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Each cell is height/27, so a 540-pixel view gives 20-pixel cells; the text size is 80%
		// of the smaller of the cell and the width.
		float cell = (float) getHeight() / LETTERS.length;
		paint.setTextSize(Math.min(cell, getWidth()) * 0.8f);
		for (int i = 0; i < LETTERS.length; i++) {
			// The baseline sits 20% of a cell above the cell's bottom, so the first letter lands
			// at y=16 in a 20-pixel cell.
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Release and cancel only hide the TextView; no letter is reported for them.
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			if (dialogText != null) {
				dialogText.setVisibility(View.GONE);
			}
			return true;
		}
		// Uses the same cell mapping as drawing: y=45 in a 540-pixel view gives 45/540*27 = 2.25,
		// which is index 2, C. A y of height or more gives 27 or above and is ignored, but
		// truncation toward zero maps a point less than one cell above the top to A.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (index >= 0 && index < LETTERS.length) {
			if (dialogText != null) {
				dialogText.setText(LETTERS[index]);
				dialogText.setVisibility(View.VISIBLE);
			}
			// Fires on every down and move event, even when the letter has not changed since the
			// last one.
			if (listener != null) {
				listener.onLetterSelected(LETTERS[index]);
			}
		}
		// Consuming every event keeps the rest of the gesture's move events coming to this view.
		return true;
	}
}

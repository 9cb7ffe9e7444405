/*
 * Square tile in the level picker that shows centered text over a background picked from saved
 * progress, with a border drawn on top. onValueChanged reads the completeness, unlock state and
 * best score stored for the tile's index in the current pack, then sizes the tile to cellSize, so
 * setIndex and setCellSize must run first. Text fitting works as in CellView: size, text or layout
 * changes set needsResize, and onLayout calls fitText, which shrinks from the base size toward a
 * 10 px minimum and may ellipsize.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

class LevelTileView extends TextView implements FlagListener {
	
	private boolean pending = false;

	private int index;
	private int completeness;
	private int strokeColor;

	private int cellSize;

	private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private boolean needsResize = false;
	private float baseTextSize;
	private float maxTextSize = 0;
	/**
	 * Floor for fitText; when even this size does not fit, the text is ellipsized.
	 */
	private float minTextSize = 10;
	private float lineSpacingMult = 1.0f;
	private float lineSpacingExtra = 0.0f;
	private boolean ellipsize = true;
	private AutoSizeCallback sizeListener;
	
	public LevelTileView(Context context) {
		
		super(context, null, android.R.attr.textAppearanceMedium);
		
		init();
	}
	/**
	 * Sets the paint's size as a side effect before measuring the wrapped layout.
	 */
	private int measureHeight(CharSequence text, TextPaint paint, int width, float textSize)
	{
		paint.setTextSize(textSize);
		StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMult, this.lineSpacingExtra, true);
		return layout.getHeight();
	}
	private void init()
	{
		this.setGravity(Gravity.CENTER);
		
		// Captured after the medium text appearance is applied, so fitting starts from that size.
		this.baseTextSize = getTextSize();

		strokePaint.setStrokeWidth(2);
		fillPaint.setStyle(Paint.Style.FILL);
	}
	public void resetTextSize()
	{	
	    if (this.baseTextSize > 0) {
            // The superclass setter leaves baseTextSize unchanged, and the cap becomes the base.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.baseTextSize);
            this.maxTextSize = this.baseTextSize;
        }
	}
	public void setCellSize(int cellSize)
	{
		this.cellSize = cellSize;
	}
	public void fitText(int width, int height) {
		
        CharSequence text = getText();
        if (text == null || text.length() == 0 || height <= 0 || width <= 0 || this.baseTextSize == 0) {
            return;
        }
        
        final TextPaint paint = getPaint();
        // Read first, because each measureHeight call overwrites the paint's size.
        final float oldTextSize = paint.getTextSize();
        // A zero maxTextSize means no cap; after resetTextSize the cap equals the base.
        float targetTextSize = this.maxTextSize > 0 ? Math.min(this.baseTextSize, this.maxTextSize) : this.baseTextSize;
        int textHeightPx = measureHeight(text, paint, width, targetTextSize);

        // Steps down 2 px per pass, clamped at 10: base 15 tries 15, 13, 11, 10, then stops even
        // if the text still overflows.
        while (textHeightPx > height && targetTextSize > this.minTextSize)
        {
        	targetTextSize = Math.max(targetTextSize - 2, this.minTextSize);
        	textHeightPx = measureHeight(text, paint, width, targetTextSize);
        }
        
        if (this.ellipsize && targetTextSize == this.minTextSize && textHeightPx > height)
        {
            // Even the minimum size does not fit, so ellipsize the last visible line
            StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMult, this.lineSpacingExtra, false);

            if(layout.getLineCount() > 0)
            {
            	// The line at the bottom edge may be partly hidden, so the one above it is kept;
            	// if there is none above, the text is cleared.
            	int  lastLine = layout.getLineForVertical(height) - 1;
            	if(lastLine >= 0)
            	{
	                int start = layout.getLineStart(lastLine);
	                int end = layout.getLineEnd(lastLine);
	                float lineWidth = layout.getLineWidth(lastLine);
	                
	                float ellipseWidth = paint.measureText("...");    

	                // Trim characters off until we have enough room to draw the ellipsis
	                while (width < lineWidth + ellipseWidth) {
	                    // Drops one character from end per pass; the kept prefix ends at end, one
	                    // short of the span just measured.
	                    lineWidth = paint.measureText(text.subSequence(start, --end + 1).toString());
	                }
	                // This setText runs onTextChanged, which flags a resize and restores the base
	                // size.
	                setText(text.subSequence(0, end) + "...");
            	}
            	else
            	{
            		setText("");
            	}
             }
        }        

        // Some devices try to auto adjust line spacing, so force default line spacing
        // and invalidate the layout as a side effect        
        paint.setTextSize(targetTextSize);
        setLineSpacing(this.lineSpacingExtra, this.lineSpacingMult);
       
        // Notify the listener if registered
        if (this.sizeListener != null) {
            this.sizeListener.onTextSizeChanged(this, oldTextSize, targetTextSize);
        }

        // Skipped by the early return, so empty text or a zero area leaves the flag set for the
        // next layout.
        this.needsResize = false;
    }
	
	/**
	 * Picks the background from saved progress. It is perfect when the best score equals the pipe
	 * count, complete when a completeness is stored and the best score exceeds the pipe count, and
	 * locked when the level is not unlocked.
	 */
	@Override
	public void onValueChanged(boolean value)
	{
		// Cleared first, so an unlocked tile that matches neither case shows no background. With 5
		// pipes, best 5 is perfect, best 7 with a stored completeness is complete, and best 3
		// stays transparent.
		setBackgroundColor(Color.TRANSPARENT);

		this.completeness = PuzzlePrefs.getCompleteness(GameState.packName, this.index);

		if(PuzzlePrefs.isUnlocked(GameState.packName, this.index))
		{
			if(GameState.getLevel(this.index).pipeCount == PuzzlePrefs.getBestScore(GameState.packName, this.index))
			{
				setBackgroundDrawable((NinePatchDrawable)getResources().getDrawable(DrawableIds.perfect));
			}
			else if(this.completeness != 0)
			{
				if(GameState.getLevel(this.index).pipeCount < PuzzlePrefs.getBestScore(GameState.packName, this.index))
				{
					setBackgroundDrawable((NinePatchDrawable)getResources().getDrawable(DrawableIds.complete));
				}
			}
		}
		else
		{
			setBackgroundDrawable((NinePatchDrawable)getResources().getDrawable(DrawableIds.locked));
		}
		// Both dimensions are set to cellSize, so the tile is square.
		setWidth(cellSize);
		setHeight(cellSize);

		invalidate();
	}
	public void setStrokeColor(int color)
	{
		this.strokeColor = color;
		this.strokePaint.setColor(strokeColor);
		this.fillPaint.setColor(strokeColor);
		this.fillPaint.setAlpha(150);
	}
	public void setIndex(int index)
	{
		this.index = index;
	}
	@Override
	public void onDraw(Canvas canvas)
	{
		// The border is drawn after the text, using cellSize rather than the view's measured size.
		super.onDraw(canvas);

		canvas.drawLine(0, 0, cellSize, 0, strokePaint);
		canvas.drawLine(cellSize, 0, cellSize, cellSize, strokePaint);
		canvas.drawLine(cellSize, cellSize, 0, cellSize, strokePaint);
		canvas.drawLine(0, cellSize, 0, 0, strokePaint);
	}
	protected void onLayout (boolean changed, int left, int top, int right, int bottom)
	{
		
        // Fits to the content area inside the compound paddings before the superclass positions
        // the text.
        if (changed || this.needsResize) {
            fitText(right - left - getCompoundPaddingLeft() - getCompoundPaddingRight(), 
                    bottom - top - getCompoundPaddingBottom() - getCompoundPaddingTop());
        }
        super.onLayout(changed, left, top, right, bottom);
    }
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (w != oldw || h != oldh) {
            this.needsResize = true;
        }
    }
	@Override
	protected void onTextChanged(final CharSequence text, final int start,
            final int before, final int after) {
        this.needsResize = true;
        // New text starts from the base size rather than an earlier shrunk one.
        resetTextSize();
    }
	public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        this.lineSpacingMult = mult;
        this.lineSpacingExtra = add;
    }
	public void setTextSize(float size) {
        super.setTextSize(size);
        // Records the resulting pixel size as the base for later fits.
        this.baseTextSize = getTextSize();
    }
	@Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        this.baseTextSize = getTextSize();
    }

}

/*
 * Grid cell that draws a border, a filled circle when it is an endpoint and a translucent tint
 * when dimmed, then its text on top. Size, text or layout changes set needsResize. The next
 * onLayout then calls fitText with the content area, which steps the text size down from the
 * stored base and may ellipsize. The setTextSize overrides record that base, and setLineSpacing
 * stores the spacing that measurement reuses.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

class CellView extends TextView implements FlagListener {
	private GameTable table;
	
	private boolean endpoint = false;
	private boolean dimmed = false;

	private int fillColor;
	private int strokeColor;
	/**
	 * -1 means no pipe color; any other value indexes the level's targetColors.
	 */
	private int colorIndex = -1;

	private Point position;
	private int gridSize;

	private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private boolean needsResize = false;
	private float baseTextSize;
	private float maxTextSize = 0;
	private float minTextSize = 5;
	private float lineSpacingMult = 1.0f;
	private float lineSpacingExtra = 0.0f;
	private boolean ellipsize = true;
	private AutoSizeListener sizeListener;

	public CellView(GameTable table, Context context) {
		super(context, null, android.R.attr.textAppearanceLarge);
		
		this.table = table;
		
		init();
	}
	private int measureHeight(CharSequence text, TextPaint paint, int width, float textSize)
	{
		// Changes the shared paint's size as a side effect; fitText sets the final size
		// afterwards.
		paint.setTextSize(textSize);
		StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMult, this.lineSpacingExtra, true);
		return layout.getHeight();
	}
	private void init()
	{
		baseTextSize = getTextSize();

		strokePaint.setStrokeWidth(2);
		fillPaint.setStyle(Paint.Style.FILL);
	}
	/**
	 * An endpoint ignores -1 and keeps its color. Other cells store any index, but only a
	 * non-negative one changes fillColor, so -1 leaves the old fill in place.
	 */
	public void selectColor(int colorIndex)
	{
		if(!endpoint || colorIndex != -1)
		{
			this.colorIndex = colorIndex;

			if(colorIndex >= 0)
			{
				this.fillColor = this.table.level.targetColors[colorIndex];
				this.fillPaint.setColor(this.fillColor);
			}
		}
	}
	public void fitText(int width, int height) {
		
        CharSequence text = getText();
        if (text == null || text.length() == 0 || height <= 0 || width <= 0 || this.baseTextSize == 0) {
            return;
        }
        
        final TextPaint paint = getPaint();
        // Read before measuring, since measureHeight overwrites the paint's size.
        final float oldTextSize = paint.getTextSize();
        float targetTextSize = this.maxTextSize > 0 ? Math.min(this.baseTextSize, this.maxTextSize) : this.baseTextSize;
        int textHeightPx = measureHeight(text, paint, width, targetTextSize);

        // Shrinks 2 px per pass, clamped at the minimum: if the text first fits at 30 px, base 40
        // tries 40, 38, 36, 34, 32, 30, and base 8 with minimum 5 goes 8, 6, 5.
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
            	// The line at the bottom edge may be cut, so the one above it is the last kept; -1
            	// means not even the first line fits and the text is cleared.
            	int  lastLine = layout.getLineForVertical(height) - 1;
            	if(lastLine >= 0)
            	{
	                int start = layout.getLineStart(lastLine);
	                int end = layout.getLineEnd(lastLine);
	                float lineWidth = layout.getLineWidth(lastLine);
	                float ellipseWidth = paint.measureText("...");    

	                // Trim characters off until we have enough room to draw the ellipsis
	                while (width < lineWidth + ellipseWidth) {
	                    // end drops by one before each measurement, and the kept prefix ends at
	                    // end, one character short of the span just measured.
	                    lineWidth = paint.measureText(text.subSequence(start, --end + 1).toString());
	                }
	                // setText runs onTextChanged, which flags a resize again and restores the base
	                // text size.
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

        // Reached only past the early return, so empty text or a zero area leaves the flag set and
        // the next layout retries.
        this.needsResize = false;
    }
	public void setPosition(Point position)
	{
		this.position = position;
	}
	@Override
	public void onValueChanged(boolean flag)
	{
		invalidate();
	}
	public boolean isEndpoint()
	{
		return this.endpoint;
	}
	public void setStrokeColor(int color)
	{
		this.strokeColor = color;
		this.strokePaint.setColor(strokeColor);
	}
	public void setEndpoint(boolean endpoint)
	{
		this.endpoint = endpoint;
		invalidate();
	}
	public boolean isDimmed()
	{
		return this.dimmed;
	}
	public int getFillColor()
	{
		return this.fillColor;
	}
	public void setGridSize(int gridSize)
	{
		this.gridSize = gridSize;
	}
	public void setDimmed(boolean dimmed)
	{
		this.dimmed = dimmed;
		invalidate();
	}
	public int getColorIndex()
	{
		return this.colorIndex;
	}
	public void resetTextSize()
	{
		
	    if (this.baseTextSize > 0) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.baseTextSize);
            this.maxTextSize = this.baseTextSize;
        }
	}
	@Override
	public void onDraw(Canvas canvas)
	{
		int dx, dy;
		
		// position must be set before the first draw. When position.y is the last index, the right
		// edge moves in by half the stroke, 1 px for the 2 px stroke, so the whole line stays
		// inside the view. position.x does the same for the bottom edge.
		if(position.y == this.gridSize - 1)
			dx = (int)(-strokePaint.getStrokeWidth()/2);
		else
			dx = 0;
			
		if(position.x == this.gridSize - 1)
			dy = (int)(-strokePaint.getStrokeWidth()/2);
		else
			dy = 0;
		
		canvas.drawLine(0, 0, getWidth(), 0, strokePaint);
		canvas.drawLine(getWidth() + dx, 0, getWidth() + dx, getHeight(), strokePaint);
		canvas.drawLine(getWidth(), getHeight() + dy, 0, getHeight() + dy, strokePaint);
		canvas.drawLine(0, getHeight(), 0, 0, strokePaint);
		
		// fillPaint's alpha is set on each draw: full for the circle of radius one third of the
		// height, then 100 for the dimming rectangle, which also covers the circle.
		if(endpoint)
		{
			fillPaint.setAlpha(255);
			canvas.drawCircle(getWidth()/2, getHeight()/2, getHeight()*1/3, fillPaint);
		}
		
		if(dimmed)
		{
			fillPaint.setAlpha(100);
			canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
		}
				
		// Drawn last so the text sits above the border, circle and tint.
		super.onDraw(canvas);
		
	}
	@Override
    protected void onLayout (boolean changed, int left, int top, int right, int bottom)
	{
        // Fits to the area inside the compound paddings before the superclass lays out the text.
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
        // New text starts from the base size, so an earlier shrink does not carry over.
        resetTextSize();
    }
	public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        this.lineSpacingMult = mult;
        this.lineSpacingExtra = add;
    }
	public void setTextSize(float size) {
        super.setTextSize(size);
        // Stores the resulting pixel size as the new base for fitting.
        this.baseTextSize = getTextSize();
    }
	@Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        this.baseTextSize = getTextSize();
    }
}

/*
 * Grid of level tiles whose size, first level number and border color come from XML attributes.
 * createCells derives a square cell size from three quarters of the screen width and places each
 * tile with top-left margins. Each tile is labeled from 1 and given an absolute level index. Left
 * padding centers the grid, and a refresh is passed on to every tile.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

public class Table extends FrameLayout implements FlagListener {
    int columns;
    int index;
    int indexOffset;
    private int rows;
    private LevelTileView cells[][]; //[rows][columns];
    
    private int cellColor;
    private int cellSize;
    private int gap;
    private int tableHeight;
    private int areaWidth;

    public Table(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before setup because createCells depends on rows, columns,
        // indexOffset and the border color.
        readAttributes(attrs);
        setup();
    }

    private void setup() {
        createCells();
        // Only the first table, index 0 (the default), animates.
        if (index == 0) {
            ScaleAnimation animation = new ScaleAnimation(0.0F, 1.0F, 1.0F, 1.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(300L);
            animation.setFillAfter(true);
            startAnimation(animation);
        }
    }
    
    private void readAttributes(AttributeSet attrs) {
        TypedArray attrArray = getContext().obtainStyledAttributes(attrs, StyleableRes.Table);
        // Sizes default to 5.
        columns =       attrArray.getInt(StyleableRes.Table_oItems, 5);
        rows =          attrArray.getInt(StyleableRes.Table_vItems, 5);
        index =         attrArray.getInt(StyleableRes.Table_index, 0);
        indexOffset =   attrArray.getInt(StyleableRes.Table_firstIndex, 0);
        cellColor =     attrArray.getColor(StyleableRes.Table_borderColor, 0);
        attrArray.recycle();
    }

    private void createCells() {
        int pos_x = 0;
        int pos_y = 0;

        cells = new LevelTileView[rows][columns];
        gap = 5;
        areaWidth = GameState.screenWidth * 3 / 4;
        // With a 1080 pixel screen and 5 columns, areaWidth is 810 and cellSize is (810 - 20) / 5
        // = 158.
        cellSize = (areaWidth - gap * (columns - 1)) / columns;
        tableHeight = cellSize * rows + (rows - 1) * gap;
        for (int row = 0; row < rows; row++) {
            pos_x = 0;
            for (int column = 0; column < columns; column++) {
            	LevelTileView tile = new LevelTileView(getContext());
                FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams( 
                		LayoutParams.WRAP_CONTENT, 
                		LayoutParams.WRAP_CONTENT);
                fl.gravity = Gravity.TOP;
                // Margins are the only positioning, so pos_x and pos_y step by cellSize plus gap
                // for each column and row.
                fl.setMargins(pos_x, pos_y, 0, 0);
                tile.setLayoutParams(fl);
                tile.setTextColor(Color.WHITE);
                // The label counts from 1 within this table, while the index adds indexOffset;
                // with 5 columns and offset 25, row 1 column 2 shows 8 and has index 32.
                tile.setText(String.valueOf(columns * row + column + 1));
                tile.setIndex(indexOffset + columns * row + column);
                tile.setWidth(cellSize);
                tile.setHeight(cellSize);
                tile.setCellSize(cellSize);
                tile.setStrokeColor(cellColor);
                tile.setOnClickListener(new LevelClickListener(this, row, column));
                addView(tile);
                cells[row][column] = tile;
                pos_x += gap + cellSize;
            }
            pos_y += gap + cellSize;
        }
        setLayoutParams(new FrameLayout.LayoutParams(cellSize * columns + gap * (columns - 1), cellSize * rows + gap * (rows - 1)));
        // Left padding centers the grid; for the example above it is (1080 - 158 * 5 - 20) / 2 =
        // 135.
        setPadding((GameState.screenWidth - cellSize * columns - gap * (columns - 1)) / 2, 0, 0, 0);
    }
    
    @Override
    public void onValueChanged(boolean fromMenu) {
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                cells[row][column].onValueChanged(fromMenu);
            }
        }
    }
}

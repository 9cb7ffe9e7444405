/*
 * Reads a level-pack XML stream into a list of Level objects in one pass inside the constructor.
 * processEvent copies the current tag name, the start-tag attributes and the space-split text into
 * fields. The constructor loop reads those fields: it skips events until a level start tag, reads
 * size, pointset count and unlocked, then collects that many start/end point pairs before building
 * a Level. getLevels returns the levels completed before the document ended or a parse error
 * stopped the loop.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.graphics.Point;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class LevelParser {
	// Attribut- och taggnamn i banfilen
	private final String sizeKey = "size";
	private final String idKey = "id";
	private final String pointsetsKey = "pointsets";
	private final String unlockedKey = "unlocked";
	private final String levelTag = "level";
	private final String pointsetTag = "pointset";

	/**
	 * These fields always hold the data of the latest processed event; currentTag is empty for any
	 * event that is not a start tag.
	 */
	private String sizeAttr;
	private String idAttr;
	private String pointsetsAttr;
	private String unlockedAttr;
	private String currentTag;
	private String endTag;
	private String[] pointValues;
	private int size;
	private int id;
	private int pointsetCount;
	private boolean unlocked;
	private Point startPoint;
	private Point endPoint;
	private Point[][] pointSets;
	protected XmlPullParser parser;

	ArrayList<Level> levels;

	/*
	 * Konstruktorn Här anropas paringsstegen och läser in filen genom en
	 * InputStream
	 */
	public LevelParser(InputStream xml) {
		levels = new ArrayList<Level>();

		XmlPullParserFactory factory = null;

		try {
			factory = XmlPullParserFactory.newInstance();
		} catch (XmlPullParserException e2) {
			e2.printStackTrace();
		}

		factory.setNamespaceAware(true);

		try {
			parser = factory.newPullParser();
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		}

		try {
			parser.setInput(xml, "UTF-8");
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		}

		int parserState = 0;

		try {
			parserState = parser.getEventType();
		} catch (XmlPullParserException e1) {
			e1.printStackTrace();
		}

		/** Behandla parningens event baserat på parserState */
		while (parserState != XmlPullParser.END_DOCUMENT) {
			try {
				processEvent(parserState);
				parserState = parser.next();

				// Gå vidare tills du hittar nästa levelbana.
				while (!currentTag.equals(levelTag)) {
					processEvent(parserState);
					parserState = parser.next();

					if (parserState == XmlPullParser.END_DOCUMENT) {
						return;
					}
				}

				// Spara attributer i objekt kind of. Sparar i klassens fält.
				size = Integer.parseInt(sizeAttr);
				id = Integer.parseInt(idAttr);
				pointsetCount = Integer.parseInt(pointsetsAttr);
				if (unlockedAttr == null)
					unlocked = false;
				else
					unlocked = Boolean.parseBoolean(unlockedAttr);

				// Row 0 holds each path's start point and row 1 its end point, one column per
				// pointset.
				pointSets = new Point[2][pointsetCount];

				// Läs punktpar tills alla pointsets är funna
				int i = 0;
				// The first pass processes the level tag again; later passes look for pointset
				// start tags.
				do {
					processEvent(parserState);
					parserState = parser.next();

					if (currentTag.equals(pointsetTag)) {
						// Right after a pointset start tag, the next event is processed as the
						// tag's text, which fills pointValues.
						processEvent(parserState);

						parserState = parser.next();

						// The text must hold four integers: "1 0 3 4" gives start (1,0) and end
						// (3,4).
						startPoint = new Point(Integer.parseInt(pointValues[0]),
								Integer.parseInt(pointValues[1]));
						endPoint = new Point(Integer.parseInt(pointValues[2]),
								Integer.parseInt(pointValues[3]));
						pointSets[0][i] = startPoint;
						pointSets[1][i] = endPoint;
						i++;
					}
				} while (i < pointSets[0].length
						&& parserState != XmlPullParser.END_DOCUMENT);

				Level levelobject = new Level(pointSets);
				levelobject.gridSize = size;
				levelobject.unlocked = unlocked;
				levels.add(levelobject);
				// continue restarts the outer loop for the next level; the break below is reached
				// only after a caught exception, so a parse error stops all further parsing.
				continue;
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		}
	}

	// Ger tillbaka levels
	public ArrayList<Level> getLevels() {
		return levels;
	}

	// Läser taggnamn, attribut eller text för aktuellt event
	void processEvent(int parserState) {
		// Cleared first so a name from an earlier event never carries over to end-tag or text
		// events.
		currentTag = "";
		endTag = "";

		switch (parserState) {
		case XmlPullParser.START_TAG:
			currentTag = parser.getName();
			sizeAttr = parser.getAttributeValue(null, sizeKey);
			idAttr = parser.getAttributeValue(null, idKey);
			pointsetsAttr = parser.getAttributeValue(null, pointsetsKey);
			unlockedAttr = parser.getAttributeValue(null, unlockedKey);
			break;
		case XmlPullParser.END_TAG:
			endTag = parser.getName();
			break;
		case XmlPullParser.TEXT:
			// Values must be separated by single spaces, because an empty piece fails
			// Integer.parseInt later.
			pointValues = parser.getText().split(" ");
			break;
		}
	}
}

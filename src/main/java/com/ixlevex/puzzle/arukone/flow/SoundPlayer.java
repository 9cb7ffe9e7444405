/*
 * Preloads five sound resources into a SoundPool at construction and later plays them by resource
 * id.
 */
package com.ixlevex.puzzle.arukone.flow;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundPlayer {
	private SoundPool soundPool = null;
	/**
	 * Maps each resource id to the sample id that SoundPool.load returned; play looks up through
	 * this map.
	 */
	private HashMap<Integer, Integer> soundIds = null;

	public SoundPlayer(Activity activity) {
		soundIds = new HashMap<Integer, Integer>();
		// At most four streams play at once.
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		soundIds.put(AnimIds.in, soundPool.load(activity, AnimIds.in, 1));
		soundIds.put(AnimIds.out, soundPool.load(activity, AnimIds.out, 1));
		soundIds.put(AnimIds.pipe_completed, soundPool.load(activity,
				AnimIds.pipe_completed, 1));
		soundIds.put(AnimIds.level_enter, soundPool.load(activity,
				AnimIds.level_enter, 1));
		soundIds.put(AnimIds.level_completed, soundPool.load(activity,
				AnimIds.level_completed, 1));
	}

	public void play(int soundId) {
		// Unboxing the map value means an id not loaded in the constructor throws
		// NullPointerException.
		int sampleId = soundIds.get(soundId);
		// Near-full volume on both channels, priority 0, no loop, normal rate.
		soundPool.play(sampleId, 0.99F, 0.99F, 0, 0, 1.0F);
	}
}

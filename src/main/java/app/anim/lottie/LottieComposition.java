/*
 * Holds the parsed data of one animation: the layers as a list and by id, precomps, image assets,
 * fonts and glyphs, markers, bounds, and the frame range and rate. Callers fill the public fields,
 * then query timing, fonts and layers from them. Warnings are logged and kept in a set, so
 * repeated messages are stored once.
 */
package app.anim.lottie;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.PerformanceTracker;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.FontCharacter;
import com.airbnb.lottie.model.Marker;
import com.airbnb.lottie.model.layer.Layer;
import com.airbnb.lottie.utils.Logger;

/**
 * Composition model holding layers, assets, fonts and timing of an animation.
 */
public class LottieComposition {

  // This is stored as a set to avoid duplicates.
  public final HashSet<String> warnings = new HashSet<>();
  public final PerformanceTracker performanceTracker = new PerformanceTracker();

  public Map<String, List<Layer>> precomps;
  public Map<String, LottieImageAsset> images;
  public Map<String, FontCharacter> characters;
  public SparseArrayCompat<Marker> markerMap;
  public LongSparseArray<Layer> layerLookup;
  public List<Layer> layers;
  public List<Font> fonts;
  public Rect bounds;
  public float startFrame;
  public float endFrame;
  public float frameRate;

  public int dpScale = 0;

  public boolean performanceTrackingEnabled;

  /**
   * The duration in milliseconds.
   */
  public float getDurationMs() {
    // The frame span divided by frames per second gives seconds, and times 1000 gives
    // milliseconds, truncated by the long cast. For example, frames 0 to 90 at 30 fps give 90 / 30
    // * 1000 = 3000.
    return (long) (getFrameSpan() / frameRate * 1000.0F);
  }

  /**
   * End frame - start frame
   */
  public float getFrameSpan() {
    return endFrame - startFrame;
  }

  /**
   * Scans the fonts in order and returns the first whose name matches case-insensitively, also
   * accepting a stored name that has one trailing carriage return. It returns null when none
   * matches, and it needs fonts to be set.
   */
  public Font findFont(String name) {
    int size = fonts.size();

    for (int i = 0; i < size; i++) {
      Font font = fonts.get(i);
      if (font.getName().equalsIgnoreCase(name)
              // a name may carry a trailing carriage return
              || font.getName().endsWith("\r") && font.getName().substring(0, font.getName().length() - 1).equalsIgnoreCase(name)) {
        return font;
      }
    }

    return null;
  }

  public Layer layerForId(long id) {
    // Returns null when no layer has this id.
    return layerLookup.get(id, null);
  }

  public void addWarning(String warning) {
    Logger.warning(warning);
    warnings.add(warning);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("LottieComposition:\n");

    for (Layer layer : layers) {
      sb.append(layer.toString("\t"));
    }
    return sb.toString();
  }

}

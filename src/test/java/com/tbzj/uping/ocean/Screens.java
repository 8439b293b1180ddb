package com.tbzj.uping.ocean;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Helpers shared by the tests and the launcher: view-tree dump and PNG screenshot. */
public final class Screens {
  private Screens() {}

  /** Texts of every visible TextView (Buttons included), in tree order. */
  public static List<String> texts(View root) {
    List<String> out = new ArrayList<>();
    collect(root, out);
    return out;
  }

  private static void collect(View v, List<String> out) {
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t != null && t.length() > 0) out.add(t.toString());
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }

  /** Indented tree of class names, ids and texts. */
  public static String tree(View v) {
    StringBuilder sb = new StringBuilder();
    tree(v, 0, sb);
    return sb.toString();
  }

  private static void tree(View v, int depth, StringBuilder sb) {
    sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
    if (v.getId() != View.NO_ID) {
      try {
        sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException ignored) {
        // id without a name
      }
    }
    if (v instanceof TextView) sb.append(" \"").append(((TextView) v).getText()).append('"');
    sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), depth + 1, sb);
    }
  }

  /** Draws the view (normally the window's decor view) into a bitmap. Needs @GraphicsMode(NATIVE). */
  public static Bitmap capture(View root) {
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    return bmp;
  }

  public static File writePng(Bitmap bmp, String name) throws IOException {
    File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
    dir.mkdirs();
    File f = new File(dir, name);
    try (FileOutputStream out = new FileOutputStream(f)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return f;
  }

  /** Number of distinct colours; 1 means a blank image. */
  public static int distinctColors(Bitmap bmp) {
    java.util.Set<Integer> seen = new java.util.HashSet<>();
    for (int y = 0; y < bmp.getHeight(); y += 2) {
      for (int x = 0; x < bmp.getWidth(); x += 2) {
        seen.add(bmp.getPixel(x, y));
        if (seen.size() > 64) return seen.size();
      }
    }
    return seen.size();
  }
}

package com.google.zxing.g.b;

import com.google.zxing.b.BitMatrix;
import com.google.zxing.b.DetectorResult;
import com.google.zxing.b.GridSampler;
import com.google.zxing.b.PerspectiveTransform;
import com.google.zxing.b.a.MathUtils;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.g.a.Version;

import java.util.Map;

/**
 * <p>Encapsulates logic that can detect a QR Code in an image, even if the QR Code
 * is rotated or skewed.</p>
 *
 */
public class c_2 {

  private final com.google.zxing.b.BitMatrix a;
  /**
   * Set again on each call to the hints method, and null when no hints or no callback are given.
   */
  private ResultPointCallback b;

  public c_2(com.google.zxing.b.BitMatrix image) {
    this.a = image;
  }

  public final DetectorResult a(Map<DecodeHintType,?> hints)
      throws FormatException, NotFoundException {

    // The hint value must be a ResultPointCallback, or this cast throws.
    b = hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
    FinderPatternFinder finder = new FinderPatternFinder(a, b);
    FinderPatternInfo info = finder.a(hints);

    return a(info);
  }

  protected final DetectorResult a(FinderPatternInfo info) 
      throws FormatException, NotFoundException {

    FinderPattern topLeft = info.b();
    FinderPattern topRight = info.c();
    FinderPattern bottomLeft = info.a();

    float moduleSize = a(topLeft, topRight, bottomLeft);
    // Reject module sizes below one pixel
    if (moduleSize < 1.0f) {
      throw NotFoundException.a();
    }
    int dimension = a(topLeft, topRight, bottomLeft, moduleSize);
    Version provisionalVersion = Version.a(dimension);
    // The alignment estimate below divides by this value, so it must not be 0.
    int modulesBetweenFPCenters = provisionalVersion.d() - 7;

    AlignmentPattern alignmentPattern = null;
    // Anything above version 1 has an alignment pattern
    if (provisionalVersion.b().length > 0) {

      // Guess where a "bottom right" finder pattern would have been
      float bottomRightX = topRight.a() - topLeft.a() + bottomLeft.a();
      // Completes the parallelogram from the three finder centres to guess the missing fourth
      // corner.
      float bottomRightY = topRight.b() - topLeft.b() + bottomLeft.b();

      // Estimate that alignment pattern is closer by 3 modules
      // from "bottom right" to known top left location
      float correctionToTopLeft = 1.0f - 3.0f / (float) modulesBetweenFPCenters;
      // Scales the top-left to bottom-right vector; with 18 modules between centres, the factor is
      // 1 - 3/18 = 0.833. The int cast truncates.
      int estAlignmentX = (int) (topLeft.a() + correctionToTopLeft * (bottomRightX - topLeft.a()));
      int estAlignmentY = (int) (topLeft.b() + correctionToTopLeft * (bottomRightY - topLeft.b()));

      // Kind of arbitrary -- expand search radius before giving up
      for (int i = 4; i <= 16; i <<= 1) {
        // Tries search radii of 4, 8 and 16 module sizes, stopping at the first hit. If all three
        // fail, alignmentPattern stays null.
        try {
          alignmentPattern = a(moduleSize, estAlignmentX, estAlignmentY, (float) i);
          break;
        } catch (NotFoundException re) {
          // try next round
        }
      }
      // If we didn't find alignment pattern... well try anyway without it
    }

    // 3.5 = 0.5(module center in grid) + 3(finder pattern centers)
    PerspectiveTransform transform =
        a(topLeft, topRight, bottomLeft, alignmentPattern, dimension);

    // Samples a dimension by dimension grid of modules through the transform.
    BitMatrix bits = a(this.a, transform, dimension);
    // Point order is bottom-left, top-left, top-right, then the alignment pattern when one was
    // found.
    ResultPoint[] points = alignmentPattern == null ?
        new ResultPoint[]{bottomLeft, topLeft, topRight}:
        new ResultPoint[]{bottomLeft, topLeft, topRight, alignmentPattern};
    return new DetectorResult(bits, points);
  }

  private static PerspectiveTransform a(ResultPoint topLeft,
                                        ResultPoint topRight,
                                        ResultPoint bottomLeft, 
                                        ResultPoint alignmentPattern,
                                        int dimension) {
  
    // Module-space coordinate of the far finder centres; for example, dimension 25 gives 21.5.
    float c = dimension - 3.5f;
    float bottomRightX;
    float bottomRightY;
    float sourceBottomRightX;
    float sourceBottomRightY;
    
    if (alignmentPattern != null) {
      bottomRightX = alignmentPattern.a();
      bottomRightY = alignmentPattern.b();
      // The alignment pattern centre sits 3 modules inside the fourth-corner point, at 18.5 when
      // dimension is 25.
      sourceBottomRightX = sourceBottomRightY = c - 3.0f;
    } else {
      // Don't have an alignment pattern, just make up the bottom-right point
      bottomRightX = (topRight.a() - topLeft.a()) + bottomLeft.a();
      bottomRightY = (topRight.b() - topLeft.b()) + bottomLeft.b();
      sourceBottomRightX = sourceBottomRightY = c;
    }
    
    // The first eight values are module-space corners (top-left, top-right, bottom-right,
    // bottom-left); the last eight are the matching image points in the same order.
    return PerspectiveTransform.a(
        3.5f, 
        3.5f, 
        c, 
        3.5f, 
        sourceBottomRightX, 
        sourceBottomRightY, 
        3.5f, 
        c, 
        topLeft.a(), 
        topLeft.b(), 
        topRight.a(), 
        topRight.b(),
        bottomRightX, 
        bottomRightY,
        bottomLeft.a(), 
        bottomLeft.b());
  }
  
  private static BitMatrix a(BitMatrix image,
                             PerspectiveTransform transform,
                             int dimension) {

    GridSampler sampler = GridSampler.a();

    return sampler.a(image, dimension, dimension, transform);
  }

  private static int a(ResultPoint topLeft,
                       ResultPoint topRight,
                       ResultPoint bottomLeft,
                       float moduleSize) throws NotFoundException {
    // Distances between finder centres, expressed in module units.
    int tltrCentersDimension = MathUtils.a(ResultPoint.a(topLeft, topRight) / moduleSize);
    int tlblCentersDimension = MathUtils.a(ResultPoint.a(topLeft, bottomLeft) / moduleSize);
    // Adds the 3.5 modules beyond each outer centre; centres 14 modules apart give 21.
    int dimension = ((tltrCentersDimension + tlblCentersDimension) / 2) + 7;
    // Only sizes with remainder 1 mod 4 are kept. 20 becomes 21, 22 becomes 21, and a remainder of
    // 3 is rejected because it lies midway between two sizes.
    switch (dimension & 0x03) { // mod 4
      case 0:
        dimension++;
        break;
      // 1? do nothing
      case 2:
        dimension--;
        break;
      case 3:
        throw NotFoundException.a();
    }
    return dimension;
  }

  /**
   * <p>Computes an average estimated module size based on estimated derived from the positions
   * of the three finder patterns.</p>
   */
  protected final float a(ResultPoint topLeft, 
                          ResultPoint topRight, 
                          ResultPoint bottomLeft) {
    /*
     * Take the average
     */
    return (a(topLeft, topRight) + a(topLeft, bottomLeft)) / 2.0f;
  }

  /**
   * Estimates module size based on two finder patterns. It uses
   * {@link #a(int, int, int, int)} to figure the
   * width of each, measuring along the axis between their centers.
   */
  private float a(ResultPoint pattern1, ResultPoint pattern2) {
    // Take the average
    float pattern1X = pattern1.a();
    float pattern1Y = pattern1.b();
    float pattern2X = pattern2.a();
    float pattern2Y = pattern2.b();
    
    // Measures from each pattern toward the other, using truncated pixel coordinates.
    float moduleSizeEst1 = a((int) pattern1X, (int) pattern1Y, (int) pattern2X, (int)pattern2Y);
    float moduleSizeEst2 = a((int) pattern2X, (int) pattern2Y, (int) pattern1X, (int)pattern1Y);
    // NaN means one direction found no black-white-black run; the other estimate alone then covers
    // only 7 modules.
    if (Float.isNaN(moduleSizeEst1)) {
      return moduleSizeEst2 / 7.0f;
    }
    if (Float.isNaN(moduleSizeEst2)) {
      return moduleSizeEst1 / 7.0f;
    }
    // Average them, and divide by 7 since we've counted the width of 3 black modules,
    // and 1 white and 1 black module on either side. Ergo, divide sum by 14.
    return (moduleSizeEst1 + moduleSizeEst2) / 14.0f;
  }

  /**
   * See {@link #b(int, int, int, int)}; computes the total width of
   * a finder pattern by looking for a black-white-black run from the center in the direction
   * of another point (another finder pattern center), and in the opposite direction too.
   */
  private float a(int fromX, int fromY, int toX, int toY) {

    float result = b(fromX, fromY, toX, toY);

    // Now count other way -- don't run off image though of course
    float scale = 1.0f;
    // Mirror point through the start. If it leaves the image, it is clamped and the Y offset is
    // shrunk by the same ratio. For example, from 10 toward 30 mirrors to -10, giving scale 10/20
    // = 0.5 and X clamped to 0.
    int otherToX = fromX - (toX - fromX);
    if (otherToX < 0) {
      scale = (float) fromX / (float) (fromX - otherToX);
      otherToX = 0;
    } else if (otherToX >= a.f()) {
      scale = (float) (a.f() - 1 - fromX) / (float) (otherToX - fromX);
      otherToX = a.f() - 1;
    }
    int otherToY = (int) (fromY - (toY - fromY) * scale);

    // Clamps Y the same way, then rescales the X offset so the line keeps its direction.
    scale = 1.0f;
    if (otherToY < 0) {
      scale = (float) fromY / (float) (fromY - otherToY);
      otherToY = 0;
    } else if (otherToY >= a.g()) {
      scale = (float) (a.g() - 1 - fromY) / (float) (otherToY - fromY);
      otherToY = a.g() - 1;
    }
    otherToX = (int) (fromX + (otherToX - fromX) * scale);

    // Adds the run measured in the mirrored direction.
    result += b(fromX, fromY, otherToX, otherToY);

    // Middle pixel is double counted this way; subtract 1
    return result - 1.0f;
  }

  /**
   * <p>This method traces a line from a point in the image, in the direction towards another point.
   * It begins in a black region, and keeps going until it finds white, then black, then white again.
   * It reports the distance from the start to this point.</p>
   *
   * <p>This is used when figuring out how wide a finder pattern is, when the finder pattern
   * may be skewed or rotated.</p>
   */
  private float b(int fromX, int fromY, int toX, int toY) {
    // Mild variant of Bresenham's algorithm;
    // see http://en.wikipedia.org/wiki/Bresenham's_line_algorithm
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    // Swaps axes so x is the major axis: each step moves x by one and y by at most one.
    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    // Starting the error at -dx/2 makes y steps round to the nearest pixel.
    int error = -dx / 2;
    int xstep = fromX < toX ? 1 : -1;
    int ystep = fromY < toY ? 1 : -1;

    // In black pixels, looking for white, first or second time.
    int state = 0;
    // Loop up until x == toX, but not beyond
    int xLimit = toX + xstep;
    for (int x = fromX, y = fromY; x != xLimit; x += xstep) {
      int realX = steep ? y : x;
      int realY = steep ? x : y;

      // Does current pixel mean we have moved white to black or vice versa?
      // Scanning black in state 0,2 and white in state 1 is looking for these transitions.
      if ((state == 1) == a.a(realX, realY)) {
        if (state == 2) {
          return MathUtils.a(x, y, fromX, fromY);
        }
        state++;
      }

      error += dy;
      if (error > 0) {
        // Stops rather than stepping y past the end point.
        if (y == toY) {
          break;
        }
        y += ystep;
        error -= dx;
      }
    }
    // Found black-white-black; give the benefit of the doubt that the next pixel outside the image
    // is "white" so this last point at (toX+xStep,toY) is the right ending. This is really a
    // small approximation; (toX+xStep,toY+yStep) might be really correct. Ignore this.
    if (state == 2) {
      return MathUtils.a(toX + xstep, toY, fromX, fromY);
    }
    // else we didn't find even black-white-black; no estimate is really possible
    return Float.NaN;

  }

  /**
   * <p>Attempts to locate an alignment pattern in a limited region of the image, which is
   * guessed to contain it. This method uses {@link AlignmentPatternFinder}.</p>
   *
   * @param overallEstModuleSize estimated module size so far
   * @param estAlignmentX x coordinate of center of area probably containing alignment pattern
   * @param estAlignmentY y coordinate of above
   * @param allowanceFactor number of pixels in all directions to search from the center
   * @return {@link AlignmentPattern} if found
   * @throws NotFoundException if the search area is too small or no alignment pattern is found
   */
  protected final AlignmentPattern a(float overallEstModuleSize,
                                     int estAlignmentX,
                                     int estAlignmentY,
                                     float allowanceFactor)
      throws NotFoundException {
    // Look for an alignment pattern (3 modules in size) around where it
    // should be
    int allowance = (int) (allowanceFactor * overallEstModuleSize);
    // The allowance is in pixels; factor 4 with a module size of 2.5 gives 10. The window is
    // clamped to the image.
    int alignmentAreaLeftX = Math.max(0, estAlignmentX - allowance);
    int alignmentAreaRightX = Math.min(a.f() - 1, estAlignmentX + allowance);
    // A window narrower than 3 modules after clamping cannot hold the pattern. The caller treats
    // this exception as "try the next radius".
    if (alignmentAreaRightX - alignmentAreaLeftX < overallEstModuleSize * 3) {
      throw NotFoundException.a();
    }

    int alignmentAreaTopY = Math.max(0, estAlignmentY - allowance);
    int alignmentAreaBottomY = Math.min(a.g() - 1, estAlignmentY + allowance);
    if (alignmentAreaBottomY - alignmentAreaTopY < overallEstModuleSize * 3) {
      throw NotFoundException.a();
    }

    AlignmentPatternFinder alignmentFinder =
        new AlignmentPatternFinder(
            a, 
            alignmentAreaLeftX,
            alignmentAreaTopY, 
            alignmentAreaRightX - alignmentAreaLeftX, 
            alignmentAreaBottomY - alignmentAreaTopY, 
            overallEstModuleSize, 
            b);
    return alignmentFinder.a();
  }
  
}

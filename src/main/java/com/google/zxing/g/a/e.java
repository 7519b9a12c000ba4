package com.google.zxing.g.a;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.b.BitMatrix;
import com.google.zxing.b.DecoderResult;
import com.google.zxing.b.b.GenericGF;
import com.google.zxing.b.b.ReedSolomonDecoder;

import java.util.Map;

/**
 * Decodes a QR Code from the bit matrix of its modules.
 *
 */
public final class e {

  /**
   * One decoder instance is reused for every data block this object decodes.
   */
  private final ReedSolomonDecoder a;

  public e() {
    a = new ReedSolomonDecoder(GenericGF.e);
  }

  /**
   * Decodes a QR Code represented as a bit matrix, retrying with a mirrored reading if needed.
   *
   * @return a DecoderResult encapsulating a QR Code and meta-data
   * @throws FormatException if a QR Code cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  public DecoderResult a(BitMatrix image, Map<DecodeHintType,?> hints)
      throws FormatException, ChecksumException {

    BitMatrixParser parser = new BitMatrixParser(image);
    // Failures from the first reading are kept so that, if the second attempt also fails, the
    // caller sees the first reading's error rather than the retry's.
    FormatException fe = null;
    ChecksumException ce = null;
    try {
      return a(parser, hints);
    } catch (FormatException e) {
      fe = e;
    } catch (ChecksumException e) {
      ce = e;
    }

    try {

      // Revert the bit matrix
      parser.d();
      parser.a(true);

      // Decode again
      parser.b();
      parser.a();
      parser.e();

      DecoderResult result = a(parser, hints);
      // Marks the result as coming from the second, mirrored reading, so callers can tell which
      // reading succeeded.
      result.a(new QRCodeDecoderMetaData(true));
      return result;

    } catch (FormatException | ChecksumException e) {
      // Throw the exception from the original reading
      if (fe != null) {
        throw fe;
      }
      if (ce != null) {
        throw ce;
      }
      throw e;
    }

  }

  private DecoderResult a(BitMatrixParser parser, Map<DecodeHintType,?> hints) throws FormatException, ChecksumException {

    Version version = parser.b();
    ErrorCorrectionLevel ecLevel = parser.a().a();
    DataBlock[] dataBlocks = DataBlock.a(parser.c(), version, ecLevel);

    // Only data codewords are counted, so resultBytes excludes every error-correction codeword.
    int totalBytes = 0;
    for (DataBlock dataBlock : dataBlocks) {
      totalBytes += dataBlock.a();
    }

    byte[] resultBytes = new byte[totalBytes];
    int resultOffset = 0;
    for (DataBlock dataBlock : dataBlocks) {
      byte[] codewordBytes = dataBlock.b();
      int numDataCodewords = dataBlock.a();
      // Corrects the block in place before its data bytes are copied; a ChecksumException here
      // aborts the whole decode.
      a(codewordBytes, numDataCodewords);
      for (int i = 0; i < numDataCodewords; i++) {
        resultBytes[resultOffset++] = codewordBytes[i];
      }
    }

    return DecodedBitStreamParser.a(resultBytes, version, ecLevel, hints);
  }

  /**
   * <p>Given data and error-correction codewords received, possibly corrupted by errors, attempts to
   * correct the errors in-place using Reed-Solomon error correction.</p>
   *
   * @param codewordBytes data and error correction codewords
   * @throws ChecksumException if error correction fails
   */
  private void a(byte[] codewordBytes, int numDataCodewords)
      throws ChecksumException {
    int numCodewords = codewordBytes.length;
    // First read into an array of ints
    int[] codewordsInts = new int[numCodewords];
    for (int i = 0; i < numCodewords; i++) {
      // Masking turns the signed byte into 0..255; for example, byte -1 becomes 255.
      codewordsInts[i] = codewordBytes[i] & 0xFF;
    }
    try {
      // The second argument is the count of error-correction codewords; for example, 26 codewords
      // with 19 data gives 7.
      a.a(codewordsInts, codewordBytes.length - numDataCodewords);
    } catch (com.google.zxing.b.b.ReedSolomonException ignored) {
      throw ChecksumException.a();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (int i = 0; i < numDataCodewords; i++) {
      codewordBytes[i] = (byte) codewordsInts[i];
    }
  }

}

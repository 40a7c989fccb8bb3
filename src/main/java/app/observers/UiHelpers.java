/*
 * Static helpers: formatting a string into a TextView, a sum-and-difference, and fixed lookups for
 * levels and action codes that throw on any input outside their mapped set.
 */
package app.observers;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Objects;

public final class UiHelpers {
   /**
    * Formats using the first count args (Arrays.copyOf pads with null if count exceeds
    * args.length), null-checks the result with expression as the message, then sets it on the
    * view. For example, args {3}, count 1 and format "Max %d" give "Max 3".
    */
   public static final void formatAndSetText(Object[] args, int count, String format, String expression, TextView view) {
      String text = String.format(format, Arrays.copyOf(args, count));
      Intrinsics.checkNotNullExpressionValue(text, expression);
      view.setText(text);
   }

   /** Maps an error correction level (1..4) to its format bits. */
   public static final int errorCorrectionBits(int level) {
      // Level 1 gives 1, 2 gives 0, 3 gives 3 and 4 gives 2; any other value throws
      // NullPointerException through throw null.
      if (level != 1) {
         if (level != 2) {
            if (level != 3) {
               if (level == 4) {
                  return 2;
               }

               throw null;
            } else {
               return 3;
            }
         } else {
            return 0;
         }
      } else {
         return 1;
      }
   }

   public static final int addAndSubtract(int first, int second, int third, int fourth) {
      // Computes first + second - third - fourth with silent int overflow wrapping; for example,
      // 10, 5, 3 and 2 give 10.
      return first + second - third - fourth;
   }

   public static final String actionName(int action) {
      // Codes 1 to 5 map to VERIFY, CONTINUE, NEXT, CANCEL and RESEND; any other code throws
      // NullPointerException.
      if (action != 1) {
         if (action != 2) {
            if (action != 3) {
               if (action != 4) {
                  if (action == 5) {
                     return "RESEND";
                  } else {
                     throw null;
                  }
               } else {
                  return "CANCEL";
               }
            } else {
               return "NEXT";
            }
         } else {
            return "CONTINUE";
         }
      } else {
         return "VERIFY";
      }
   }

   /** Maps an error correction level name (L, M, Q, H) to its level value (1..4). */
   public static final int errorCorrectionLevelOf(String name) {
      // A null name throws NullPointerException with the message Name is null. Matching is exact
      // and case-sensitive, so a lowercase or unknown name ends in the IllegalArgumentException.
      Objects.requireNonNull(name, "Name is null");
      if (name.equals("L")) {
         return 1;
      }

      if (name.equals("M")) {
         return 2;
      }

      if (name.equals("Q")) {
         return 3;
      }

      if (name.equals("H")) {
         return 4;
      }

      throw new IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.".concat(name));
   }
}

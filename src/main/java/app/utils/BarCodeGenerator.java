/*
 * Coroutine block that draws a one-dimensional barcode into a Bitmap. invoke goes through create,
 * which builds a fresh instance holding the scope and completion, and then calls invokeSuspend.
 * invokeSuspend does all the work in one pass, with no suspension point. The result is null when
 * the format is unsupported or when the encoder or bitmap creation rejects the input.
 */
package app.utils;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.talrarix.myhome.prod.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.talrarix.myhome.globals.utils.BarCodeUtils$asyncGenerateBarCode$2", f = "BarCodeUtils.kt", l = {}, m = "invokeSuspend")
public final class BarCodeGenerator extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Bitmap>, Object> {
    // Filled in by create and never read by invokeSuspend.
    public CoroutineScope scope;
    public final Context context;
    public final String query;
    public final int width;
    public final int height;
    public final BarcodeFormat format;

    // The arity of 2 given to super matches the two Function2 parameters, the scope and the
    // continuation.
    public BarCodeGenerator(Context context, String query, int width, int height, BarcodeFormat format, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.query = query;
        this.width = width;
        this.height = height;
        this.format = format;
    }

    @Override
    public final Object invoke(CoroutineScope p1, kotlin.coroutines.Continuation<? super Bitmap> p2) {
        return ((BarCodeGenerator) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        // Each create copies the captured arguments into a new instance, so every run has its own
        // state and resumes the given completion.
        BarCodeGenerator barCodeGenerator = new BarCodeGenerator(context, query, width, height, format, completion);
        barCodeGenerator.scope = (CoroutineScope) value;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) barCodeGenerator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        BitMatrix bitMatrix;
        Bitmap bitmap = null;

        // Rethrows when the resume value is a failure result. Otherwise the work goes ahead.
        kotlin.ResultKt.throwOnFailure(result);

        Context context = this.context;
        String query = this.query;
        int width = this.width;
        int height = this.height;
        OneDimensionalCodeWriter oneDimensionalCodeWriter;
        // Only CODE_128 and EAN_13 get a writer. Any other format returns null before anything is
        // encoded or drawn.
        switch (this.format) {

            case CODE_128:
                oneDimensionalCodeWriter = new Code128Writer();
                break;

            case EAN_13:
                oneDimensionalCodeWriter = new EAN13Writer();
                break;

            default:
                return null;
        }


        try {
            // Content that does not suit the format, such as letters for EAN_13, makes encode
            // throw IllegalArgumentException.
            bitMatrix = oneDimensionalCodeWriter.encode(query, this.format, width, height);

            // The bitmap is created only after encode succeeds. When encode throws, bitmap keeps
            // its initial null and null is returned. The same holds when createBitmap rejects a
            // width or height of zero or less with IllegalArgumentException.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            int white = androidx.core.content.ContextCompat.getColor(context, R.color.snow);
            // Each pixel takes one setPixel call: set matrix bits become black and clear bits the
            // snow colour. A 300 by 100 code therefore makes 30,000 calls.
            for (int i = 0; i < width; i++) {
                for (int j = 0; j < height; j++) {
                    bitmap.setPixel(i, j, bitMatrix.get(i, j) ? Color.BLACK : white);
                }
            }
        } catch (IllegalArgumentException e) {
            // Only IllegalArgumentException is caught here. Any other exception propagates out of
            // invokeSuspend.
            e.printStackTrace();
        }

        return bitmap;
    }
}

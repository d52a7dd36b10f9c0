/*
 * Stand-in for the device's bass boost effect, over Robolectric's ShadowAudioEffect: a strength that
 * was never set reads as 0 in its own size, a short, where Robolectric's answer (an int) overflows
 * BassBoost's buffer.
 */
package device;

import android.media.audiofx.BassBoost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

@Implements(BassBoost.class)
public class DeviceBassBoost extends ShadowAudioEffect {
    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        if (parameter.order(ByteOrder.nativeOrder()).getInt(0) == BassBoost.PARAM_STRENGTH) {
            return Optional.of(ByteBuffer.allocate(2));
        }
        return super.getDefaultParameter(parameter);
    }
}

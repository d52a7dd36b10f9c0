/*
 * Stand-in for the device's preset reverb effect, over Robolectric's ShadowAudioEffect: a preset
 * that was never set reads as 0 (PRESET_NONE) in its own size, a short, where Robolectric's answer
 * (an int) overflows PresetReverb's buffer.
 */
package device;

import android.media.audiofx.PresetReverb;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;

@Implements(PresetReverb.class)
public class DevicePresetReverb extends ShadowAudioEffect {
    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        if (parameter.order(ByteOrder.nativeOrder()).getInt(0) == PresetReverb.PARAM_PRESET) {
            return Optional.of(ByteBuffer.allocate(2));
        }
        return super.getDefaultParameter(parameter);
    }
}

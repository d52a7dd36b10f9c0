/*
 * Stand-in for the device's equalizer, over Robolectric's ShadowAudioEffect, which knows five bands
 * and nothing else: here the bands have a level range of -15 to 15 dB and centre frequencies, and
 * there are presets; using a preset sets the band levels that it holds.
 */
package device;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

/**
 * Every read gets the same fixed five bands, level range and five presets, whatever the audio
 * session. Preset names come back as ISO-8859-1 bytes ending in a zero byte. A band or preset
 * index past these lists throws ArrayIndexOutOfBoundsException.
 */
@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowAudioEffect {
    private static final short MIN_LEVEL = -1500;
    private static final short MAX_LEVEL = 1500;
    /** Centre frequencies in milliHertz. */
    private static final int[] CENTER_FREQUENCIES = {60000, 230000, 910000, 3600000, 14000000};
    private static final String[] PRESET_NAMES = {"Normal", "Classical", "Dance", "Flat", "Rock"};
    /** Each preset's band levels in millibels. */
    private static final short[][] PRESET_LEVELS = {
        {300, 0, 0, 0, 300},
        {500, 300, -200, 400, 400},
        {600, 0, 200, 400, 100},
        {0, 0, 0, 0, 0},
        {500, 300, -100, 300, 500},
    };

    @Override
    protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer parameter) {
        ByteBuffer key = parameter.order(ByteOrder.nativeOrder());
        switch (key.getInt(0)) {
            case Equalizer.PARAM_NUM_BANDS:
                return Optional.of(shorts((short) CENTER_FREQUENCIES.length));
            case Equalizer.PARAM_LEVEL_RANGE:
                return Optional.of(shorts(MIN_LEVEL, MAX_LEVEL));
            case Equalizer.PARAM_BAND_LEVEL:
                return Optional.of(shorts((short) 0));
            case Equalizer.PARAM_CENTER_FREQ:
                return Optional.of(native4().putInt(0, CENTER_FREQUENCIES[key.getInt(4)]));
            case Equalizer.PARAM_GET_NUM_OF_PRESETS:
                return Optional.of(shorts((short) PRESET_NAMES.length));
            case Equalizer.PARAM_GET_PRESET_NAME:
                byte[] name = (PRESET_NAMES[key.getInt(4)] + "\0").getBytes(StandardCharsets.ISO_8859_1);
                return Optional.of(ByteBuffer.wrap(name));
            default:
                return super.getDefaultParameter(parameter);
        }
    }

    /** Using a preset stores its band levels, as the effect applies them. */
    @Implementation
    @Override
    protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
        ByteBuffer key = ByteBuffer.wrap(param).order(ByteOrder.nativeOrder());
        if (key.getInt(0) == Equalizer.PARAM_CURRENT_PRESET) {
            short[] levels = PRESET_LEVELS[ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0)];
            for (int band = 0; band < levels.length; band++) {
                byte[] bandKey = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder())
                        .putInt(0, Equalizer.PARAM_BAND_LEVEL).putInt(4, band).array();
                super.native_setParameter(8, bandKey, 2, shorts(levels[band]).array());
            }
        }
        return super.native_setParameter(psize, param, vsize, value);
    }

    private static ByteBuffer native4() {
        return ByteBuffer.allocate(4).order(ByteOrder.nativeOrder());
    }

    private static ByteBuffer shorts(short... values) {
        ByteBuffer buffer = ByteBuffer.allocate(2 * values.length).order(ByteOrder.nativeOrder());
        for (int i = 0; i < values.length; i++) {
            buffer.putShort(2 * i, values[i]);
        }
        return buffer;
    }
}

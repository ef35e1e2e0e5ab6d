/*
 * Supplies the default ordered list of decoders. Each invoke builds a new list, but the decoders
 * in it are static constants and singletons shared by every list.
 */
package app.registry;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import decoder.Decoder;

public final class DefaultItems implements Function0<List<Decoder>> {

    @Override
    public final List<Decoder> invoke() {
        // The list holds every SignalDecoder from DECODE_0 to DECODE_29, the ten MessageParser
        // parsers, four TemperatureParser variants and six single-instance parsers, in exactly the
        // order written.
        return CollectionsKt.listOf(new Decoder[] { SignalDecoder.DECODE_23, SignalDecoder.DECODE_7, SignalDecoder.DECODE_18, SignalDecoder.DECODE_3, SignalDecoder.DECODE_19, MessageParser.parserZero,
                SignalDecoder.DECODE_24, SignalDecoder.DECODE_8, SignalDecoder.DECODE_4, SignalDecoder.DECODE_25, SignalDecoder.DECODE_10, ClimateStateParser.INSTANCE, SignalDecoder.DECODE_12,
                SignalDecoder.DECODE_15, MessageParser.parserNine, ChannelCodeParser.INSTANCE, SignalDecoder.DECODE_20, SeatPositionParser.INSTANCE, SignalDecoder.DECODE_9, SignalDecoder.DECODE_14,
                TemperatureParser.VARIANT_TWO, TemperatureParser.VARIANT_ONE, TemperatureParser.VARIANT_ZERO, SignalDecoder.DECODE_28, SignalDecoder.DECODE_27, SignalDecoder.DECODE_17, SignalDecoder.DECODE_16,
                SignalDecoder.DECODE_26, SignalDecoder.DECODE_29, SignalDecoder.DECODE_22, SignalDecoder.DECODE_13, SignalDecoder.DECODE_21, SignalDecoder.DECODE_6, SignalDecoder.DECODE_5, SignalDecoder.DECODE_1,
                StatusMessageParser.INSTANCE, SignalDecoder.DECODE_0, SignalDecoder.DECODE_2, AudiTtDecoder.INSTANCE, MediaControlParser.INSTANCE, MessageParser.parserEight, TemperatureParser.VARIANT_THREE,
                MessageParser.parserOne, MessageParser.parserSeven, MessageParser.parserSix, MessageParser.parserFour, MessageParser.parserFive, MessageParser.parserTwo, SignalDecoder.DECODE_29, SignalDecoder.DECODE_11,
                MessageParser.parserThree });
    }
}

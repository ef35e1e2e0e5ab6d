/*
 * Parses a JSON string into a Map and reports every failure, including a null result, as a
 * CodecException.
 */
package json;

import bytes.CodecException;

import java.util.Map;

import parsing.JsonSyntaxException;

import task.JsonReader;

public abstract class JsonParser {
    public static Map parseObject(String json) throws CodecException {
        try {
            Object result = new JsonReader((byte) 0, 12).read(json);
            // A null read result is rejected here instead of being returned as the map.
            if (result == null) {
                throw new CodecException("Parsing returned null");
            }
            return (Map) result;
        } catch (JsonSyntaxException | IllegalArgumentException e) {
            // Syntax errors and illegal arguments both keep the first exception as the cause.
            throw new CodecException("Parsing error: " + e, e);
        } catch (ClassCastException e) {
            // Caught from the cast above when the root value read is not a Map.
            throw new CodecException("Expecting a JSON object at the root but " + e, e);
        }
    }
}

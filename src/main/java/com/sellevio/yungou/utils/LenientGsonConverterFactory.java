package com.sellevio.yungou.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit JSON converter (Gson) that does not fail a whole reply on a field of the wrong JSON
 * type: a number field given "" / null / text that is no number becomes 0 (null when boxed), a
 * boolean field accepts 1/0 and "true"/"1", a string field given an object or array gets its JSON
 * text, and an object or list field given a plain value becomes null.
 */
public final class LenientGsonConverterFactory extends Converter.Factory {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private LenientGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static LenientGsonConverterFactory create() {
        return new LenientGsonConverterFactory(new GsonBuilder()
                .registerTypeAdapterFactory(new LenientValueFactory())
                .registerTypeAdapterFactory(new LenientObjectFactory())
                .create());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) body -> {
            try {
                JsonReader reader = gson.newJsonReader(body.charStream());
                reader.setLenient(true);
                return adapter.read(reader);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return (Converter<Object, RequestBody>) value -> RequestBody.create(MEDIA_TYPE, gson.toJson(value, type));
    }

    /**
     * Numbers and booleans read from whatever JSON value stands in their place.
     */
    private static final class LenientValueFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            Class<?> raw = typeToken.getRawType();
            boolean primitive = raw.isPrimitive();
            if (raw == int.class || raw == Integer.class || raw == long.class || raw == Long.class
                    || raw == double.class || raw == Double.class || raw == float.class || raw == Float.class
                    || raw == BigDecimal.class) {
                return (TypeAdapter<T>) new NumberAdapter(raw, primitive);
            }
            if (raw == boolean.class || raw == Boolean.class) {
                return (TypeAdapter<T>) new BooleanAdapter(primitive);
            }
            return null;
        }
    }

    private static final class NumberAdapter extends TypeAdapter<Object> {
        private final Class<?> type;
        private final boolean primitive;

        NumberAdapter(Class<?> type, boolean primitive) {
            this.type = type;
            this.primitive = primitive;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value((Number) value);
            }
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            BigDecimal number = null;
            if (token == JsonToken.NUMBER || token == JsonToken.STRING) {
                String text = in.nextString().trim();
                try {
                    number = text.isEmpty() ? null : new BigDecimal(text);
                } catch (NumberFormatException e) {
                    number = null;
                }
            } else if (token == JsonToken.BOOLEAN) {
                number = in.nextBoolean() ? BigDecimal.ONE : BigDecimal.ZERO;
            } else {
                in.skipValue();
            }
            if (number == null) {
                number = primitive ? BigDecimal.ZERO : null;
            }
            if (number == null) {
                return null;
            }
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            } else if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == double.class || type == Double.class) {
                return number.doubleValue();
            } else if (type == float.class || type == Float.class) {
                return number.floatValue();
            }
            return number;
        }
    }

    private static final class BooleanAdapter extends TypeAdapter<Boolean> {
        private final boolean primitive;

        BooleanAdapter(boolean primitive) {
            this.primitive = primitive;
        }

        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(value);
            }
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.BOOLEAN) {
                return in.nextBoolean();
            }
            if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                String text = in.nextString().trim();
                if (!text.isEmpty()) {
                    return "true".equalsIgnoreCase(text) || (isNumber(text) && new BigDecimal(text).signum() != 0);
                }
            } else {
                in.skipValue();
            }
            return primitive ? Boolean.FALSE : null;
        }

        private static boolean isNumber(String text) {
            try {
                new BigDecimal(text);
                return true;
            } catch (NumberFormatException e) {
                return false;
            }
        }
    }

    /**
     * Strings, objects and lists given a JSON value of another kind.
     */
    private static final class LenientObjectFactory implements TypeAdapterFactory {
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            Class<?> raw = typeToken.getRawType();
            if (raw.isPrimitive() || raw == Object.class || Number.class.isAssignableFrom(raw)
                    || raw == Boolean.class || raw == Character.class || raw.isEnum()
                    || JsonElement.class.isAssignableFrom(raw)) {
                return null;
            }
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, typeToken);
            boolean isString = raw == String.class;
            return new TypeAdapter<T>() {
                @Override
                public void write(JsonWriter out, T value) throws IOException {
                    delegate.write(out, value);
                }

                @Override
                @SuppressWarnings("unchecked")
                public T read(JsonReader in) throws IOException {
                    JsonToken token = in.peek();
                    if (isString) {
                        if (token == JsonToken.BEGIN_OBJECT || token == JsonToken.BEGIN_ARRAY) {
                            return (T) JsonParser.parseReader(in).toString();
                        }
                        return delegate.read(in);
                    }
                    if (token == JsonToken.STRING || token == JsonToken.NUMBER || token == JsonToken.BOOLEAN) {
                        in.skipValue();
                        return null;
                    }
                    return delegate.read(in);
                }
            };
        }
    }
}

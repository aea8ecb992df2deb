// Stand-in for Scarlet's socket.io flavour, written for this project: converts service payloads to and from
// JSON text with Moshi.
package com.tinder.scarlet.messageadapter.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

public class MoshiMessageAdapter<T> {
    private final JsonAdapter<T> jsonAdapter;

    private MoshiMessageAdapter(JsonAdapter<T> jsonAdapter) {
        this.jsonAdapter = jsonAdapter;
    }

    public T fromJson(String json) throws IOException {
        return jsonAdapter.fromJson(json);
    }

    public String toJson(T value) {
        return jsonAdapter.toJson(value);
    }

    public static class Factory {
        private final Moshi moshi = new Moshi.Builder().build();

        /** An adapter for the given (possibly generic) type. */
        public MoshiMessageAdapter<Object> create(Type type) {
            return new MoshiMessageAdapter<>(moshi.adapter(type));
        }
    }
}

/*
 * Static wrappers that create a StringJoiner or an empty CompletableFuture, or read an
 * UncheckedIOException's IOException cause or a value cached per class; none keep state.
 */
package okhttp3;

import java.io.IOException;
import java.util.StringJoiner;
import java.util.concurrent.CompletableFuture;

import kotlinx.coroutines.internal.ClassValueCtorCache$cache$1;

import org.jsoup.UncheckedIOException;

public final class Headers$Builder$$ExternalSyntheticApiModelOutline0 {
    public static IOException m(UncheckedIOException uncheckedIOException) {
        return uncheckedIOException.getCause();
    }

    public static Object m(ClassValueCtorCache$cache$1 classValueCtorCache$cache$1, Class cls) {
        return classValueCtorCache$cache$1.get(cls);
    }

    /**
     * Arguments are delimiter, prefix and suffix in that order, so ",", "[", "]" joining a and b
     * yields "[a,b]".
     */
    public static StringJoiner m(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
        return new StringJoiner(charSequence, charSequence2, charSequence3);
    }

    public static CompletableFuture m() {
        return new CompletableFuture<>();
    }
}

/*
 * Kotlin function object used by ThemeResourceLoader to test a directory entry against a resource
 * name with one of five image extensions.
 */
package theme.resource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResourceNameMatcher extends Lambda<Boolean> implements Function1<String, Boolean> {

    public final String name;

    public ResourceNameMatcher(String name) {
        // 1 is the function's arity, since invoke takes a single file name.
        super(1);
        this.name = name;
    }

    /**
     * Matches a file name against the supported image extensions for this resource name.
     */
    @Override
    public final Boolean invoke(String it) {
        // The match is exact and case-sensitive: for the name "key", both "key.png" and
        // "key.9.png" match, but "key_pressed.png" and "KEY.png" do not.
        return Boolean.valueOf(
                it.equals(name + ".jpeg")
                        || it.equals(name + ".jpg")
                        || it.equals(name + ".png")
                        || it.equals(name + ".9.png")
                        || it.equals(name + ".webp"));
    }

}

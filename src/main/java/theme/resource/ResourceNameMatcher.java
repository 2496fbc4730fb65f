package theme.resource;

import function.UnaryFunction;

import lambda.BaseLambda;

public final class ResourceNameMatcher extends BaseLambda implements UnaryFunction<String, Boolean> {

    public final String name;

    public ResourceNameMatcher(String name) {
        super(1);
        this.name = name;
    }

    /**
     * Matches a file name against the supported image extensions for this resource name.
     */
    @Override
    public final Boolean invoke(String it) {
        // Exact, case-sensitive match. For example, "key" matches "key.png" and "key.9.png" but
        // not "Key.png" or "key.gif".
        return Boolean.valueOf(
                it.equals(name + ".jpeg")
                        || it.equals(name + ".jpg")
                        || it.equals(name + ".png")
                        || it.equals(name + ".9.png")
                        || it.equals(name + ".webp"));
    }

}

/*
 * Holds one integer constant inside a nested, non-instantiable-by-design static holder class.
 */
package com.zzhoujay.markdown;

public final class Resources {

    public static final class StringIds {
        public static final int app_name = 2131296293;
    }

}

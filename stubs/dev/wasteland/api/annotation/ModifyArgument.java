// Stand-in for the module loader's annotation, which is not here: only what the module uses.
package dev.wasteland.api.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ModifyArgument {
    String owner();

    String name();

    String descriptor();

    int index();
}

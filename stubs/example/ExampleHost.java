// Example host: stands in for the game and its module loader, which are not here.
package example;

import dev.wasteland.api.ModuleLogger;
import dev.wasteland.zoomlevels.ZoomLevelsModule;

import java.util.Arrays;

import zombie.config.IntegerConfigOption;
import zombie.core.Core;
import zombie.core.textures.MultiTextureFBO2;

public final class ExampleHost {
    private ExampleHost() {
    }

    public static void main(String[] args) {
        ModuleLogger logger = (event, format, arguments) ->
            System.out.println(event + " " + String.format(format, arguments));
        ZoomLevelsModule.boot(() -> logger);

        Core core = new Core();
        for (String name : new String[] {"zoomLevels1x", "zoomLevels2x", "fontSize"}) {
            IntegerConfigOption element = (IntegerConfigOption) ZoomLevelsModule.widenZoomOptionElement(
                core, name, new IntegerConfigOption("element", 25, 250, 100), ";", "");
            System.out.println(name + " element bounds " + element.min + ".." + element.max);
        }

        MultiTextureFBO2 fbo = new MultiTextureFBO2();
        System.out.println("default levels " + ZoomLevelsModule.getDefaultZoomLevels(fbo));
        for (String value : args) {
            ZoomLevelsModule.setZoomLevelsFromOption(fbo, value);
            System.out.println("\"" + value + "\" sets levels " + Arrays.toString(fbo.zoomLevels));
        }
    }
}

// Stand-in for the game's integer option, which is not here: it keeps what it is given.
package zombie.config;

public class IntegerConfigOption extends ConfigOption {
    public final String name;
    public final int min;
    public final int max;
    public final int defaultValue;

    public IntegerConfigOption(String name, int min, int max, int defaultValue) {
        this.name = name;
        this.min = min;
        this.max = max;
        this.defaultValue = defaultValue;
    }
}

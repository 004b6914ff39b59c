// Stand-in for the game's option type, which is not here: only what the module uses.
package zombie.config;

public abstract class ConfigOption {
}

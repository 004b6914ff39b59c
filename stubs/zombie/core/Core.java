// Stand-in for the game's core, which is not here: the module only receives it.
package zombie.core;

public class Core {
}

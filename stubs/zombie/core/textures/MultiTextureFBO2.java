// Stand-in for the game's frame buffer, which is not here: it keeps the zoom levels it is handed.
package zombie.core.textures;

public class MultiTextureFBO2 {
    public Double[] zoomLevels;

    public void setZoomLevels(Double[] zoomLevels) {
        this.zoomLevels = zoomLevels;
    }
}

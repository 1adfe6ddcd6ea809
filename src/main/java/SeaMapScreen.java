/**
 * Between-stage menu: item 0 loads map GameScreen.stage + 1 (stage 2 loads map 3) and shows the
 * game; item 1 restarts and opens a fresh setup screen.
 */
public class SeaMapScreen extends Menu
{
  public SeaMapScreen(ResourceLoader loader, String name)
  {
    super(loader, name);
  }

  public void onSelect(int index)
  {
    switch (index)
    {
    case 0:
      // continue with the next stage
      SeaBounty.assets.loadMap(GameScreen.stage + 1);
      SeaBounty.canvas.setScreen(SeaBounty.game);
      break;
    case 1:
      {
        SeaBounty.game.restart();
        GameSetupScreen setupScreen = new GameSetupScreen(SeaBounty.mainMenu);
        SeaBounty.canvas.setScreen(setupScreen);
        break;
      }
    default:
      break;
    }
  }
}

/**
 * Two-item sound menu: either choice sets SeaBounty.soundOn, saves options, starts or stops music,
 * then returns to the main menu; other indices do nothing.
 */
public class MenuScreen2 extends Menu
{
  public MenuScreen2(ResourceLoader loader, String name)
  {
    super(loader, name);
  }

  public void onSelect(int index)
  {
    switch (index)
    {
    case 0:
      SeaBounty.soundOn = true;
      OptionStore.save();
      new Music("main_theme").play(true);
      SeaBounty.canvas.setScreen(SeaBounty.mainMenu);
      break;
    case 1:
      SeaBounty.soundOn = false;
      OptionStore.save();
      Music.stop();
      SeaBounty.canvas.setScreen(SeaBounty.mainMenu);
      break;
    default:
      break;
    }
  }
}

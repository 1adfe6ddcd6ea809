/*
 * Shows a proposed exchange of plots and gold between two players and lets the viewer accept or
 * decline it. Each side's plots are drawn by marking them on the shared static FleetScreen.grid
 * and then drawing the whole grid, so any markers on that grid change on every paint. The left
 * soft key applies the trade and finishes the active task, while the right soft key clears that
 * task. Either way a result dialog replaces the game screen, and a proposer of typeId 1 has their
 * turn skipped.
 */
import javax.microedition.lcdui.Graphics;

/**
 * Экран предложения обмена.
 */
public class TradeScreen2 extends GameScreen
{

    public TradeScreen2(Screen parent, Plot[] boatsA, int cashA, Plot[] boatsB, int cashB,
        Player playerA, Player playerB)
    {
        super(parent);
        myBoats = boatsA;
        myGold = cashA;
        theirBoats = boatsB;
        theirGold = cashB;
        myPlayer = playerA;
        otherPlayer = playerB;

        // Clears highlights and selections on every plot, so markers left by FleetScreen do not
        // carry into this view.
        FleetScreen.resetAll();

        // Spreads the screen width, less 50 pixels, over ten column steps; for example, a width of
        // 240 gives 19.
        spacing = (GameCanvas.WIDTH - 50) / 10;
        rowHeight = 17;
    }

    public void handleKey(int source, int code)
    {
        if (code == -64) { //правая софт-клавиша
            if (SeaBounty.game.logEvents) {
                // The decline is recorded in the session only when event logging is on.
                SeaBounty.game.session.addPending(14);
            }
            TaskQueue.clearActive();

            //отмена обмена
            SeaBounty.canvas.setScreen(SeaBounty.game);
            //Вывести сообщение.
            Dialog dialog = new Dialog(SeaBounty.game,
                SeaBounty.strings.getText("falsetrade", SeaBounty.locale), 150);
            // The dialog, built with the game screen as its first argument, takes over as the
            // shown screen right after the game screen is set.
            SeaBounty.canvas.setScreen(dialog);
            if (myPlayer.typeId == 1) {
                TurnController.skipTurn(myPlayer);
            }
        }

        if (code == -81) { //левая софт-клавиша
            //обмен выполнен!
            TradeScreen.applyTrade(myPlayer, otherPlayer, myBoats, theirBoats,
                myGold, theirGold);

            if (SeaBounty.game.logEvents) {
                SeaBounty.game.session.addPending(13);
            }
            TaskQueue.finishActive();

            SeaBounty.canvas.setScreen(SeaBounty.game);
            //Вывести сообщение.
            Dialog dialog = new Dialog(SeaBounty.game, SeaBounty.strings.
                getText("truetrade", SeaBounty.locale), 150);
            SeaBounty.canvas.setScreen(dialog);

            if (myPlayer.typeId == 1) {
                TurnController.skipTurn(myPlayer);
            }
        }
    }

    public void onPointerPressed(int x, int y)
    {
    }

    public void paint(Graphics g)
    {
        g.drawImage(SeaBounty.assets.mapImage, 0, 0, 0);

        SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("offer", SeaBounty.locale) +
            ":", 25, 11, Graphics.BOTTOM | Graphics.LEFT);
        // The proposer's marker sits on the top label row at y 11, and the other player's sits on
        // the label row at y 116.
        myPlayer.position.drawAt(g, GameCanvas.WIDTH - 25, 11,
            Graphics.BOTTOM | Graphics.RIGHT);

        SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("beonat", SeaBounty.locale) +
            ":", 25, 116, Graphics.BOTTOM | Graphics.LEFT);
        otherPlayer.position.drawAt(g, GameCanvas.WIDTH - 25, 116,
            Graphics.BOTTOM | Graphics.RIGHT);

        drawMyBoats(g);
        drawTheirBoats(g);
        drawButtons(g);
    }

    private void drawButtons(Graphics g)
    {
        SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("yes", SeaBounty.locale),
            GameCanvas.WIDTH, GameCanvas.HEIGHT,
            Graphics.BOTTOM | Graphics.RIGHT);
        SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("no", SeaBounty.locale),
            0, GameCanvas.HEIGHT, Graphics.BOTTOM | Graphics.LEFT);
    }

    private void drawTheirBoats(Graphics g)
    {
        g.setColor(255, 250, 160);
        int y = 116 + Plot.size;
        int x = 25 + Plot.size / 2;

        SeaBounty.assets.font.drawText(g, "$" + theirGold, GameCanvas.WIDTH / 2,
            GameCanvas.HEIGHT - 5, Graphics.HCENTER | Graphics.BOTTOM);

        //x of topleft corner
        if (theirBoats == null) {
            return;
        }
        // Centres the grid: half the width, less 0.6 of the group count times Plot.size, plus half
        // a plot; for example, width 240, five groups and size 16 give 120 - 48 + 8 = 80.
        int ox = GameCanvas.WIDTH / 2 - (FleetScreen.grid.length * Plot.size *
            6) / 10 + Plot.size / 2;
        // Each draw pass resets the grid first, so during that pass only its own side's listed
        // plots are marked; null entries are skipped.
        FleetScreen.resetAll();
        for (int i = 0; i < theirBoats.length; i++) {
            if (theirBoats[i] == null) {
                continue;
            }
            theirBoats[i].toggleSelected();
        }
        // Here groups run along x as columns and plots along y as rows, the other way round from
        // FleetScreen's drawBoats.
        for (int x2 = 0; x2 < FleetScreen.grid.length; x2++) {
            for (int y2 = 0; y2 < FleetScreen.grid[x2].length; y2++) {
                FleetScreen.grid[x2][y2].drawHighlighted(g, ox + x2 *
                    spacing + Plot.size / 2, y + rowHeight * y2);
            }
        }
    }

    private void drawMyBoats(Graphics g)
    {
        g.setColor(255, 250, 160);
        int y = 11 + Plot.size;
        int x = 25 + Plot.size / 2;

        SeaBounty.assets.font.drawText(g, "$" + myGold, GameCanvas.WIDTH / 2, 94,
            Graphics.HCENTER | Graphics.BOTTOM);


        int ox = GameCanvas.WIDTH / 2 - (FleetScreen.grid.length * Plot.size *
            6) / 10 + Plot.size / 2;
        // Resets the grid here too, so the marks used for this pass come only from myBoats.
        FleetScreen.resetAll();
        for (int i = 0; i < myBoats.length; i++) {
            if (myBoats[i] == null) {
                continue;
            }
            myBoats[i].toggleSelected();
        }
        for (int x2 = 0; x2 < FleetScreen.grid.length; x2++) {
            for (int y2 = 0; y2 < FleetScreen.grid[x2].length; y2++) {
                FleetScreen.grid[x2][y2].drawHighlighted(g, ox + x2 *
                    spacing + Plot.size / 2, y + rowHeight * y2);
            }
        }
    }

    public void onEnter()
    {
        // Loads the trade assets each time the screen is entered.
        SeaBounty.assets.loadTrade();
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public void onPointerReleased(int x, int y)
    {
    }
    /**
     * The plots and gold the proposer gives; the "their" fields hold what the proposer receives.
     */
    public Plot[] myBoats; //наши корабли
    public Plot[] theirBoats; //корабли с получением
    public int myGold; //МОЙ ЖЁЛТКОВ
    public int theirGold;
    public Player myPlayer; //это я.
    public Player otherPlayer; //это он
    /**
     * Pixels between group columns, taken from the screen width.
     */
    public int spacing; //расстояние
    /**
     * Fixed pixel step between plots within one column.
     */
    public int rowHeight;
}

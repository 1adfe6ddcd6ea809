import javax.microedition.lcdui.Graphics;

/**
 * Board of plots grouped by type: each row of grid holds every plot of one type, rows ordered by
 * ascending type 1..10, and row/col is the cursor that carries the selection mark.
 */
public class FleetScreen extends GameScreen
{

    /**
     * Static so TradeScreen2 and the static counters can reach it; the last constructed
     * FleetScreen replaces it for everyone.
     */
    public static Plot[][] grid; //Все поставщики
    public int groupCount; //Количество разных типов
    /**
     * Indexed directly by type, so it has room for types 0..10; index 0 is counted but never
     * becomes a row.
     */
    public int[] typeCounts = new int[11]; //Число поставщиков каждого типа
    public int row; //Текущее положение на сетке
    public int col;
    public Player player;
    public int cellWidth;
    public int cellHeight;

    public static void resetAll() //выключить все маркеры на сетке
    {
        for (int x = 0; x < grid.length; x++) {
            for (int y = 0; y < grid[x].length; y++) {
                grid[x][y].highlighted = false;
                grid[x][y].clearSelection();
            }
        }
    }

    /**
     * Assumes resetAll or a fresh grid, since toggleSelected flips the mark rather than setting
     * it; on an empty grid this throws.
     */
    public void reset() //Включить верхний-левый поставщик.
    {
        grid[0][0].toggleSelected();
        row = 0;
        col = 0;
    }

    public FleetScreen(Screen parent, GameMap map)
    {
        super(parent);


        // Types above 10 are skipped here; type 0 still raises the count, which would leave a null
        // row at the end of grid.
        int types = 0; //найдем число разных типов
        for (int i = 0; i < map.places.length; i++) {
            if (map.places[i].type <= 10) {
                if (typeCounts[map.places[i].type] == 0) {
                    types++;
                }
                typeCounts[map.places[i].type]++;
            }
        }

        groupCount = 0;
        // Rows are jagged: each row is exactly as long as the number of plots of that type.
        grid = new Plot[types][]; //создать по одной группе для каждого типа
//распределить поставщиков по группам
        for (int i = 1; i <= 10; i++) {
            if (typeCounts[i] > 0) {
                grid[groupCount] = new Plot[typeCounts[i]];
                //добавить все поставщики этого типа
                int index = 0;
                for (int j = 0; j < map.places.length; j++) {
                    if (map.places[j].type == i) {
                        grid[groupCount][index] = map.places[j];
                        // Overwrites kind with the row index so a plot can find its own row later;
                        // rebuilding the screen renumbers it.
                        grid[groupCount][index].kind = groupCount; //удобно по типам
                        index++;
                    }
                }
                groupCount++;
            }
        }
        // 129 pixels on the left are kept for the info panel, and the rest is split into 4
        // columns; for example a width of 240 gives (240-129)/4 = 27.
        cellWidth = (GameCanvas.WIDTH - 129) / 4; //ширина поля
        // 15 and 16 pixels are left for the top and bottom text and the rest is split into 10
        // rows; for example a height of 320 gives 289/10 = 28.
        cellHeight = (GameCanvas.HEIGHT - 15 - 16) / 10; //высота поля

        reset();
    }

    @Override
    public void onEnter()
    {
        SeaBounty.assets.loadDomain();

        // Marks the plots owned by the current player and clears every selection, so the single
        // toggle below always leaves exactly one plot selected.
        for (int x = 0; x < FleetScreen.grid.length; x++) {//показать свои поставщики
            for (int y = 0; y < FleetScreen.grid[x].length; y++) {
                if (FleetScreen.grid[x][y].ownerId == player.ownerId) {
                    FleetScreen.grid[x][y].highlighted = true;
                    FleetScreen.grid[x][y].clearSelection();
                } else {
                    FleetScreen.grid[x][y].highlighted = false;
                    FleetScreen.grid[x][y].clearSelection();
                }
            }
        }
        //Включить текущий поставщик.
        FleetScreen.grid[row][col].toggleSelected();
    }

    @Override
    public void paint(Graphics g)
    {
        int y = 16;//отступы сверху
        int spacing = SeaBounty.assets.font.getHeight() + 4; //4 - интервал

        g.drawImage(SeaBounty.assets.mapImage, 0, 0, 0);//фон

        // Image index is type - 1 because types start at 1.
        g.drawImage(SeaBounty.assets.landImgs[grid[row][col].type - 1], 10, y, 0);//картинка
        y += SeaBounty.assets.landImgs[grid[row][col].type - 1].getHeight() + 10;

        //рисуем судно справа от фона
        drawBoats(g);

        g.setColor(255, 250, 160);
        SeaBounty.assets.font.drawText(g, grid[row][col].name.getLine(SeaBounty.locale), 10, 2, Graphics.LEFT | Graphics.TOP); //имя

        SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("yourgold", SeaBounty.locale), 2, y, Graphics.LEFT | Graphics.VCENTER);
        y += spacing;
        SeaBounty.assets.font.drawText(g, "" + player.gold, 10, y, Graphics.LEFT | Graphics.VCENTER); // деньги!
        y += spacing;
        SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("arenda",
            SeaBounty.locale), 2, y, Graphics.LEFT | Graphics.VCENTER); // арендная плата
        y += spacing;
        SeaBounty.assets.font.drawText(g, "$" + grid[row][col].income(), 10, y, Graphics.LEFT | Graphics.VCENTER); // Желтки
        y += spacing;

        // Types 9 and 10 show no boat count or boat price lines; handleKey also blocks the boat
        // actions for them.
        if (grid[row][col].type < 9) {
            RichText text = new RichText("<boat> X " + grid[row][col].boats,
                SeaBounty.assets.boatSprites,
                SeaBounty.assets.font);

            text.draw(g, 2, y, Graphics.LEFT | Graphics.VCENTER);
            y += spacing;

            text = new RichText("<boat>-$" + grid[row][col].boatPrice,
                SeaBounty.assets.boatSprites, SeaBounty.assets.font);
            text.draw(g, 2, y, Graphics.LEFT | Graphics.VCENTER);
            y += spacing;
        }

        //Рисуем название компании
        if (grid[row][col].ownerId == -1) {
            SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("nobody", SeaBounty.locale),
                2, y, 0); //ничейный
            y += spacing;
        } else {
            //кто владеет
            SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("holder", SeaBounty.locale) +
                ":", 2, y, Graphics.LEFT | Graphics.VCENTER);
            int width = SeaBounty.assets.font.measure(SeaBounty.strings.getText("holder",
                SeaBounty.locale));
            // The owner is drawn by the marker of the player whose index is ownerId, placed
            // just past the measured "holder" label plus a 5+2 pixel gap.
            SeaBounty.game.players[grid[row][col].ownerId].position.drawAt(g,
                width + 5 + 2, y, Graphics.LEFT | Graphics.VCENTER);
            y += spacing;
        }

        int margin = 0;
        SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("ok", SeaBounty.locale),
            GameCanvas.WIDTH - margin, GameCanvas.HEIGHT - margin,
            Graphics.RIGHT | Graphics.BOTTOM);
        SeaBounty.assets.font.drawText(g, SeaBounty.strings.getText("back", SeaBounty.locale),
            margin, GameCanvas.HEIGHT - margin, Graphics.LEFT |
            Graphics.BOTTOM);
    }

    private void drawBoats(Graphics g)
    {
        for (int y = 0; y < grid.length; y++) {
            for (int x = 0; x < grid[y].length; x++) {
                // The outer index is the row (type group) and moves down by cellHeight; the inner
                // index moves right by cellWidth from x = 129, offset by half a plot so the draw
                // point is the centre.
                grid[y][x].drawHighlighted(g, 129 + x * cellWidth +
                    Plot.size / 2 + 2, 16 + y * cellHeight + Plot.size / 2);
            }
        }
    }

    public void handleKey(int key, int code)
    {
        // -64 is the right soft key and -81 the left one; 8 is fire. These codes belong to the
        // canvas key mapping.
        if (code == -64) { //правая софт-клавиша
            SeaBounty.canvas.setScreen(getParent2());
            return;
        }

        //Меню действий в текущем секторе поля.
        if (code == 8 || code == -81) { //огонь или левая софт-клавиша
            ResourceLoader2 loader = new ResourceLoader2();
            SectorMenu menu = new SectorMenu(loader, "/domain_menu",
                grid[row][col], player);
            int width = GameCanvas.WIDTH / 2;
            int height = GameCanvas.HEIGHT / 2;
            ItemMenu itemMenu = new ItemMenu(this, menu, width, height, 100, 3);

            // Item 4 needs at least one unpledged plot of the player and at least two players who
            // each own an unpledged plot.
            if (countOwned(player) == 0) {
                itemMenu.items[4].setEnabled(false);
            }
            int playersLeft = 0;
            for (int i = 0; i < SeaBounty.game.players.length; i++) {
                if (countOwned(SeaBounty.game.players[i]) > 0) {
                    playersLeft++;
                }
            }
            if (playersLeft < 2) {
                itemMenu.items[4].setEnabled(false);
            }

            // On the player's own plot: items 1 and 2 exclude each other by whether boats is zero,
            // and item 0 needs boats below 5, an unpledged plot, the whole group owned and enough
            // gold for boatPrice.
            if (grid[row][col].ownerId == player.ownerId) {
                if (grid[row][col].type >= 9) {
                    itemMenu.items[0].setEnabled(false);
                    itemMenu.items[1].setEnabled(false);
                }
                if (grid[row][col].boats == 0) {
                    itemMenu.items[1].setEnabled(false);
                } else {
                    itemMenu.items[2].setEnabled(false);
                }

                if (grid[row][col].boats == 5) {
                    itemMenu.items[0].setEnabled(false);
                }
                if (!grid[row][col].pledged) {
                    itemMenu.items[3].setEnabled(false);
                } else {
                    // The check needs gold of at least 60% of cost; for example cost 150
                    // needs 90.
                    if (player.gold < (grid[row][col].cost * 6) / 10) {
                        itemMenu.items[3].setEnabled(false);
                    }
                    itemMenu.items[0].setEnabled(false);
                    itemMenu.items[2].setEnabled(false);
                    itemMenu.items[4].setEnabled(false);
                }

                //Если игрок не владеет всей этой группой.
                if (countOwnedIn(row, player) != grid[row].length) {
                    itemMenu.items[0].setEnabled(false);
                }

                //Если недостаточно жёлтков.
                if (grid[row][col].boatPrice > player.gold) {
                    itemMenu.items[0].setEnabled(false);
                }
            } else {
                //если не принадлежит игроку
                itemMenu.items[0].setEnabled(false);
                itemMenu.items[1].setEnabled(false);
                itemMenu.items[2].setEnabled(false);
                itemMenu.items[3].setEnabled(false);
            }

            SeaBounty.canvas.setScreen(itemMenu); //покажем меню
            return;
        }

        // The first toggle clears the old cursor mark and the second sets the new one; both must
        // run even if the key is not a direction.
        grid[row][col].toggleSelected();

        switch (code) {
            case 5: //вправо
                col++;
                // Left and right wrap within the current row.
                if (col >= grid[row].length) {
                    col = 0;
                }
                break;
            case 2: //влево
                col--;
                if (col < 0) {
                    col = grid[row].length - 1;
                }
                break;
            case 1: //вверх
                row--;
                if (row < 0) {
                    row = grid.length - 1;
                }
                // Rows have different lengths, so after moving up or down the column is clamped to
                // the last plot of the new row.
                if (grid[row].length <= col) {
                    col = grid[row].length - 1;
                }
                break;
            case 6: //вниз
                row++;
                if (row >= grid.length) {
                    row = 0;
                }
                if (grid[row].length <= col) {
                    col = grid[row].length - 1;
                }
                break;
        }

        grid[row][col].toggleSelected();

        SeaBounty.canvas.repaint();
    }

    /**
     * Counts pledged plots too, unlike countOwned; cat must be a valid row index.
     */
    public static int countOwnedIn(int cat, Player p) //сколько магазинов в категории
    {
        int count = 0;

        for (int i = 0; i < grid[cat].length; i++) {
            if (grid[cat][i].ownerId == p.ownerId) {
                count++;
            }
        }

        return count;
    }

    /**
     * Pledged plots are left out, so a player with only pledged plots counts as owning none.
     */
    public static int countOwned(Player p) //сколько у игрока магазинов без флага pledged
    {
        int count = 0;

        for (int y = 0; y < grid.length; y++) {
            for (int x = 0; x < grid[y].length; x++) {
                Plot plot = grid[y][x];

                if (plot.ownerId == p.ownerId && !plot.pledged) {
                    count++;
                }
            }
        }

        return count;
    }

    public void setPlayer(Player p)
    {
        player = p;
    }

    public void onPointerPressed(int x, int y)
    {
    }

    public void onPointerReleased(int x, int y)
    {
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }
}

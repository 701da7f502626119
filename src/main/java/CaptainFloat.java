/*
 * Runs a full-screen game on Nokia's MIDP extensions, with one object holding all shared state and
 * three nested canvases that read and change it. Intro draws the loading bar, intro and menus,
 * GameCanvas renders and steps the flight, and Gameover shows the result and saves the best score.
 * startApp loads the images and schedules FieldMover every 60 ms. Each tick repaints GameCanvas
 * when screen is 10 and otherwise lets Intro apply its pending fire press and repaint. Levels
 * advance through Level and end through End, and the best score is kept in two one-byte record
 * stores.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The nested canvases keep a reference to this instance and read and write these fields directly
 * instead of holding state of their own.
 */
public class CaptainFloat extends MIDlet
{

    //--------------------------------------------------------------------------
    Display display;
    Intro intro;
    /**
     * Built once in the constructor and reused across levels and replays; PlayAgain and Level
     * reset the shared fields instead of creating a new canvas.
     */
    GameCanvas gamecanvas;
    /**
     * Replaced by a fresh Gameover on every End call.
     */
    Gameover gameover;
    
    FieldMover mover = new FieldMover(this);
    Timer timer = new Timer();
    
    /**
     * Kingpin frames indexed by pinnhits, so 0, 1 and 2 hits select the first, second and third
     * entry.
     */
    public Image [] pinky = new Image [3];
    /**
     * bg, danger and obs are each indexed by place, giving each of the three map locations its own
     * backdrop, top overlay and ground strip.
     */
    public Image [] bg = new Image [3];
    public Image [] danger = new Image [3];
    public Image [] obs = new Image [3];
    public Image red, blue, green, yellow, pink, cap, pin, cork, magnet, life, map, imggameover, imgbg, loading;
    
    /**
     * Balloon positions, drawn with the captain's vertical offset y added; index 0 is red and 1
     * blue (the two that can return as pickups), 2 to 4 are green, yellow and pink.
     */
    public int[] balx = { 17, 25, 9, 5, 30 };
    public int[] baly = { 42, 55, 54, 64, 66 };
    /**
     * Only read, as the start positions that PlayAgain, Level and a caught pickup restore.
     */
    public int[] balx0 = { 17, 25, 9, 5, 30 };
    public int[] baly0 = { 42, 55, 54, 64, 66 };
    /**
     * Horizontal shift of each balloon's string end at the captain: 0 while tied, -100 after a pop
     * so the string is drawn away from him.
     */
    public int stringx[] = new int [5];
    public Random ran;
    public int random1;
    
    /**
     * Current needle positions; only the first pinx.length - cnt entries are moved, drawn and
     * tested against corks.
     */
    public int [] pinx = {200, 220, 350, 250, 190, 180, 195, 185, 230, 250, 260, 240, 200, 280, 285, 290};
    public int [] piny = {30, 40, 45, 55, 65, 95, 100, 120, 130, 150, 155, 160, 165, 170, 180, 190};
    /**
     * Reset sources for the needles. piny0 matches piny except in the last four entries, so after
     * PlayAgain or Level those four needles fly at the piny0 heights.
     */
    public int [] pinx0 = {200, 220, 350, 250, 190, 180, 195, 185, 230, 250, 260, 240, 200, 280, 285, 290};
    public int [] piny0 = {30, 40, 45, 55, 65, 95, 100, 120, 130, 150, 155, 160, 80, 125, 85, 105};
    public int random;
    
    /**
     * In flight: bal counts tied balloons, cx and cy are the captain's base position with y as his
     * vertical offset, cnt is how many needles at the array's end stay idle, time counts frames,
     * bgx and bgx1 place the two ground strips, lev counts levels from 0, mag and mg track a
     * magnet in flight and magnets spent, ang is the captain's spin and lastcork the last cork
     * slot launched.
     */
    public int bal, w, h, cx, cy, cnt, cnt1, mg, time, bgx, bgx1, h0, h1, h2, start, cntcork, gameend, lev, px, mag, ang, lastcork, score;
    /**
     * u is 1 while UP is held, liv counts lives from 3, pinnhits counts kingpin hits, no is the
     * menu item 1 to 6, and game is 1 once flight has been painted.
     */
    public int x = 0, y = 0, d = 0, u = 0, pinnhits = 0, ang1 = 0, no = 0, game = 0, liv;
    /**
     * place selects the location 0 to 2, st drives the map blink, fsc holds the stored best, pinnx
     * and pinny place the kingpin and pinn is its vertical mode: 0 up, 1 down, 2 falling.
     */
    public int place = 0, st = 0, fsc, points, magx = 0, magy = 0, pinn = 0, pinnx = 0, pinny = 0, introcnt = 0;
    /**
     * Fifty cork slots: ckx and cky give the position, ck is 1 while the cork flies and 0 when the
     * slot is free.
     */
    public int[] ckx = new int[50];
    public int[] cky = new int[50];
    public int[] ck = new int[50];
    /**
     * ball[j] is 0 while balloon j is tied to the captain and 1 after it pops.
     */
    public int[] ball = new int[5];
    
    public Image imgmenu, imgintro, joystick;
    /**
     * Record 1 of DBNAME holds the best score divided by 3 and record 1 of DBNAME1 the remainder.
     */
    static final String DBNAME = "Captain1";
    static final String DBNAME1 = "Cap1";
    /**
     * screen picks what Intro shows: 0 loading, 1 intro, 2 menu, 3 story, 4 controls, 5 top score,
     * 6 exit, while 10 hands the ticks to GameCanvas. fire is a one-shot latch set by Intro's key
     * handler and consumed by scroll1.
     */
    int screen, count, introshown, selectx, selecty, selectno, up, down, fire, right, left;
    /**
     * 0 means on; the fire, pop, fall and game-over sounds play only while it is 0, and the menu
     * toggles it.
     */
    int sound = 0;
    
    /**
     * Stays true until Gameover has written this game's score, so the many Gameover paints write
     * the stores at most once; PlayAgain re-arms it.
     */
    public boolean highscorecheck = true;
    public boolean highscoretext = false;
    public boolean highscorerem = false;
    
    /**
     * Must be declared before the Sound fields, because field initializers run in textual order
     * and each loadSound call reads into this buffer.
     */
    byte soundBuffer[] = new byte[500];

    /**
     * Loaded while the instance is built, before the constructor body; a missing or unreadable
     * file leaves the field null.
     */
    Sound introsnd = loadSound(this, "/intro.ott", soundBuffer);
    Sound firesnd = loadSound(this, "/fire.ott", soundBuffer);
    Sound fall = loadSound(this, "/fall.ott", soundBuffer);
    Sound blow = loadSound(this, "/blow1.ott", soundBuffer);
    Sound gover = loadSound(this, "/gameover.ott", soundBuffer);
  // ----------------- Inner Class -------------------------------------------
  static class FieldMover extends TimerTask {
    
    private final CaptainFloat captain;
    
    FieldMover(CaptainFloat captain) {
      this.captain = captain;
    }

    public void run() {
      // After End shows Gameover, screen is still 10, so ticks keep requesting repaints of
      // GameCanvas, which MIDP ignores while that canvas is not shown.
      if (captain.screen == 10) {  // 10 = game screen
        captain.gamecanvas.scroll();
      }
      else {
        captain.intro.scroll1();
      }
    }
  }
  // -------------------------------------------------------------------------
    public CaptainFloat()
    {
        intro= new Intro(this);
        gamecanvas = new GameCanvas(this);
        display = Display.getDisplay(this);
    }
    
    /**
     * Called from GameCanvas paint when the balloonless captain falls off the screen, when lives
     * run out, and from Level at level 3; the Gameover constructor marks the game over and reads
     * the stored best before the screen switches.
     */
    public void End()
    {
        gameover = new Gameover(this);
        display.setCurrent(gameover);
    }
    /**
     * Turns each pair of hex digits into a byte after upper-casing. For "1F", '1' gives 1, shifted
     * to 16; 'F' gives 70 - 48 = 22, above 9, so 7 is subtracted to get 15, and the byte is 31. i
     * moves two characters per byte, once inside the body and once in the loop update, and an odd
     * last character is dropped because length is half the count, rounded down.
     */
    public static byte[] hexToBytes(String hexString) {

    char[] hex = hexString.toUpperCase().toCharArray();
    int length = hex.length / 2;
    byte[] raw = new byte[length];
    for (int i = 0, j = 0; j < length; i++, j++) {
      // anything outside '0'-'9' is treated as a letter digit
      int high = hex[i++] - 48;
      if (high > 9 || high < 0) high -= 7;
      high <<= 4;
      int low = hex[i] - 48;
      if (low > 9 || low < 0) low -= 7;
      low += high;
      raw[j] = (byte) low;
    }
    return raw;
   }
  //--------------------------------------------------------------------------
  public static Sound loadSound(MIDlet midlet, String pathToToneFile, byte[] soundBuffer) {
    try {
      DataInputStream dataInputStream =
        new DataInputStream(midlet.getClass().getResourceAsStream(pathToToneFile));
      int soundSize;
      byte tmpSoundBuffer[];
      // we reuse our buffer to read in the actual sound data
      soundSize = dataInputStream.read(soundBuffer);
      tmpSoundBuffer = new byte[soundSize];
      // we have to copy the soundbuffer to a new byte array
      System.arraycopy(soundBuffer, 0, tmpSoundBuffer, 0, tmpSoundBuffer.length);
      Sound result = new Sound(tmpSoundBuffer, Sound.FORMAT_TONE);
      dataInputStream.close();
      return result;
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return null;
  }
    
    /**
     * Resets everything for a new game from level 0 with three lives, zero score and the
     * high-score write re-armed. Intro calls it only when gameend is 1, so resuming after the soft
     * key keeps the state. cnt becomes 5 here, so a replayed game starts with 11 active needles
     * instead of the 8 that the GameCanvas constructor sets up.
     */
    public void PlayAgain()
    {
        highscorecheck = true;
        highscoretext = false;
        score = 0;
        cx = 5; cy = 80;
        x = 0; y = 0 ;
        time = 0;
        lev = 0;
        bal = 5; bgx = 0; bgx1 = -176; cnt = 5; pinnx = w + 5; pinny = h/2-20;
        pinnhits=0; mag = 0; magx = 0; magy = 0; pinn = 0; ang = 0; ang1 = 0; cnt1= 0;
        h0 =0; h1 = 0; h2 = 0; place = 0; st =0; start = 0; liv = 3; u = 0; d = 0; mg = 0; place =0;
        // balx has five entries, like ball and stringx, so one index serves all the balloon
        // arrays.
        for(int i = 0 ; i<balx.length ; i++)
        {
            ball[i] = 0;
            stringx[i] = 0;
            balx[i] = balx0[i]; baly[i] = baly0[i];
        }
        for(int i = 0; i<pinx.length ; i++)
        {
            pinx[i] = pinx0[i];
            piny[i] = piny0[i];
        }
        // Frees all 50 cork slots so none is in flight at the start.
        for(int i = 0; i<ck.length ; i++)
        {
            ck[i] = 0;
            ckx[i] = 0;
            cky[i] = 0;
        }
    }
    public void pauseApp()
    {
    
    }
    
    public void destroyApp(boolean unconditional)
    {
    
    }
    
    /**
     * Loads every image, sets the starting menu state, starts the timer and shows Intro on the
     * loading screen. If any image load throws, the empty catch swallows it and the images after
     * that one stay null. selecty 70 with selectno and no at 1 puts the menu marker on the first
     * item, which is drawn at y 70.
     */
    public void startApp()
    {
        
	try
        {
        imggameover = Image.createImage("/gameover.gif");
        imgintro= Image.createImage("/intro.gif");
        loading = Image.createImage("/loading.gif");
	imgmenu = Image.createImage("/menu.gif");
	joystick = Image.createImage("/joystick.png");
        
        bg[0] = Image.createImage("/bluebg.gif");
	danger[0] = Image.createImage("/bluedanger.gif");
	obs[0] = Image.createImage("/ice.gif");
        
        bg[1] = Image.createImage("/blueyellowbg.gif");
	danger[1] = Image.createImage("/buildingdanger.gif");
	obs[1] = Image.createImage("/building.gif");
        
        bg[2] = Image.createImage("/orangebg.gif");
	danger[2] = Image.createImage("/reddanger.gif");
	obs[2] = Image.createImage("/rocks.gif");
        
        red = Image.createImage("/red.gif");
        blue = Image.createImage("/blue.gif");
        green = Image.createImage("/green.gif");
        yellow = Image.createImage("/yellow.gif");
        pink = Image.createImage("/pink.gif");
        cap = Image.createImage("/man.gif");
        pin = Image.createImage("/pin.gif");
        cork = Image.createImage("/cork.gif");
        magnet = Image.createImage("/magnet.gif");
        pinky[0] = Image.createImage("/pinny3.gif");
        pinky[1] = Image.createImage("/pinny2.gif");
        pinky[2] = Image.createImage("/pinny1.gif");
        map = Image.createImage("/map.gif");
        life = Image.createImage("/life.png");
	}
	catch(Exception e)
	{
	
	}
	screen = 0;
	count = 0;
	up = 0;
	down = 0;
	fire = 0;
        sound = 0;
	selectx = 0;
	selecty = 70;
	selectno = 1;
	no = 1;
        
          FieldMover mover = new FieldMover(this);
          Timer timer = new Timer();
          // Delay 0 and period 60 ms: the first tick runs at once, then one every 60 ms on the
          // timer's own thread.
          timer.schedule(mover, 0, 60);
          
	
	display.setCurrent(intro);
    }
    /**
     * Opens (creating if needed) the DBNAME store, closes it, deletes it and recreates it, then
     * adds one record. Deleting first makes the new record the first in a fresh store, which RMS
     * gives ID 1, the ID HighScoreDisplayDB reads; the store must be closed first because RMS will
     * not delete an open store. The cast keeps the low eight bits of scr. Returns true whether or
     * not the store calls succeed.
     */
    public boolean HighScore(int scr)
  {
    byte[] db = null;
    try
    {
      db = new byte[1];
      RecordStore rs = RecordStore.openRecordStore(DBNAME,true);
      try
      {
        db = rs.getRecord(1);
      }
      catch(InvalidRecordIDException e) { db[0] = 0;}
      rs.closeRecordStore();
      rs = null;
      RecordStore.deleteRecordStore(DBNAME);
      rs = RecordStore.openRecordStore(DBNAME,true);
      byte[] x = new byte[1];
      x[0] = (byte) scr;
      rs.addRecord(x, 0, x.length);
      rs.closeRecordStore();
      rs = null;
      x = null;
    }
    catch(RecordStoreException e) 
    {}
    return true;
  }
  /**
   * Returns the byte in record 1, or 0 when the store has no such record or any record-store error
   * occurs. Opening with create true means the first read also creates an empty store.
   */
  public byte HighScoreDisplayDB()
  {
    byte[] db = null;
    try
    {
      db = new byte[1];
      RecordStore rs = RecordStore.openRecordStore(DBNAME,true);
      try
      {
        db = rs.getRecord(1);
        rs.closeRecordStore();
        rs = null;
        return db[0];
      }
      catch(InvalidRecordIDException e) 
      {
        db[0] = 0;
        rs.closeRecordStore();
        rs = null;
        db = null;
        return 0;
      }
    }
    catch(RecordStoreException e) 
    {
      db = null;
      return 0;
    }
    
  }
   /**
    * The same delete-and-recreate write as HighScore, on DBNAME1, for the remainder of the score
    * by 3, which is 0, 1 or 2.
    */
   public boolean HighScoreRem(int scr)
  {
    byte[] db = null;
    try
    {
      db = new byte[1];
      RecordStore rs = RecordStore.openRecordStore(DBNAME1,true);
      try
      {
        db = rs.getRecord(1);
      }
      catch(InvalidRecordIDException e) { db[0] = 0;}
      rs.closeRecordStore();
      rs = null;
      RecordStore.deleteRecordStore(DBNAME1);
      rs = RecordStore.openRecordStore(DBNAME1,true);
      byte[] x = new byte[1];
      x[0] = (byte) scr;
      rs.addRecord(x, 0, x.length);
      rs.closeRecordStore();
      rs = null;
      x = null;
    }
    catch(RecordStoreException e) 
    {}
    return true;
  }
  /**
   * Reads the remainder record with the same fall-back to 0 as HighScoreDisplayDB.
   */
  public byte HighScoreDisplayRemDB()
  {
    byte[] db = null;
    try
    {
      db = new byte[1];
      RecordStore rs = RecordStore.openRecordStore(DBNAME1,true);
      try
      {
        db = rs.getRecord(1);
        rs.closeRecordStore();
        rs = null;
        return db[0];
      }
      catch(InvalidRecordIDException e) 
      {
        db[0] = 0;
        rs.closeRecordStore();
        rs = null;
        db = null;
        return 0;
      }
    }
    catch(RecordStoreException e) 
    {
      db = null;
      return 0;
    }
    
  }
    /**
     * Called once the beaten kingpin falls off the screen. Raising lev speeds scrolling, needles
     * and the kingpin to lev + 1 pixels per frame; position, balloons, needles, corks, magnets and
     * the per-level cork count are reset, while score, lives and the visit flags h0 to h2 carry
     * over. At lev 3 the game ends; otherwise start 0 sends GameCanvas back to the map.
     */
    public void Level()
    {
        x = 0; y = 0 ;
        time = 0;
        lev++;
        bal = 5; cx = 5; cy = 80;
        bgx = 0; bgx1 = -176; cnt = 5; pinnx = w + 5; pinny = h/2-20;
        pinnhits=0; mag = 0; magx = 0; magy = 0; pinn = 0; ang = 0; ang1 = 0; cntcork=0; mg = 0;
        for(int i = 0 ; i<balx.length ; i++)
        {
            ball[i] = 0;
            stringx[i] = 0;
            balx[i] = balx0[i]; baly[i] = baly0[i];
        }
        for(int i = 0; i<pinx.length ; i++)
        {
            pinx[i] = pinx0[i];
            piny[i] = piny0[i];
        }
        for(int i = 0; i<ck.length ; i++)
        {
            ck[i] = 0;
            ckx[i] = 0;
            cky[i] = 0;
        }
        if(lev == 3)
        {
            End();
        }
        else
            start = 0;
    }
    /**
     * Each paint both renders a frame and advances the game state, so play speed follows the
     * timer's repaints; start 0 shows the location map and start 1 the flight.
     */
    public static class GameCanvas extends FullCanvas {
    private final CaptainFloat captain;
    
    /**
     * Seeds the shared state for the first game while CaptainFloat is still being constructed; its
     * width and height become w and h, and cnt 8 leaves 8 of the 16 needles active.
     */
    public GameCanvas(CaptainFloat captain) {
      this.captain = captain;
      captain.highscorecheck = true;
        captain.highscoretext = false;
        captain.w = getWidth();
        captain.h = getHeight();
        captain.cx = 5;
        captain.cy = 80;
        captain.bgx = 0;
        captain.bgx1 = -176;
        captain.bal = 5;
        captain.cnt = 8;
        captain.pinnx = captain.w + 5;
        captain.pinny = captain.h/2-20;
        captain.time = 0;
        captain.lev = 0;
        captain.liv = 3;
        captain.start = 0;
          
      
      }
    /**
     * Called by FieldMover on each tick while screen is 10; all frame work happens in paint.
     */
    public void scroll() {
      repaint();  // causes the canvas to be repainted
    }
    //---------------------------------------------------------------------------
    
    
    public void paint(Graphics g)
    {
        // Makes the menu offer Continue2play until Gameover clears it.
        captain.game = 1;
        // DirectGraphics is used only to draw the spinning captain and magnet with a rotation
        // argument.
        DirectGraphics dg = DirectUtils.getDirectGraphics(g);
        if(captain.start == 0)
        {
            g.setColor(255,255,255);
            g.fillRect(0,0,captain.w,captain.h);
            g.drawImage(captain.map,0,0,g.TOP|g.LEFT);
            // st cycles 0 to 20 and the dots are hidden when it is a multiple of 5, on 5 of every
            // 21 frames.
            captain.st++;
            if(captain.st > 20)
                captain.st = 0;
                
            if(captain.st % 5 !=0)
            {
                g.setColor(255,0,0);
                g.fillArc(25,70,5,5,0,360);
                g.fillArc(115,110,5,5,0,360);
                g.fillArc(168,100,5,5,0,360);
                g.setColor(0,0,0);
                g.drawArc(25,70,5,5,0,360);
                g.drawArc(115,110,5,5,0,360);
                g.drawArc(168,100,5,5,0,360);
            }
            g.setColor(0,0,0);
            g.drawLine(27,71,115,110);
            g.drawLine(27,71,168,100);
            g.drawLine(168,100,115,110);
            
            g.setColor(0,0,255);
            // Each outline surrounds one of the three dots, and place later indexes bg, danger and
            // obs for the flight.
            if(captain.place==0)
                g.drawRect(22,67,10,10);
            else if(captain.place==1)
                g.drawRect(112,107,10,10);
            else if(captain.place==2)
                g.drawRect(164,97,10,10);
                
            // A visit flag of 2, set by a FIRE press on the map while that flag was 1, is cleared
            // to 0 and starts the flight; because the flight block below is a separate if, its
            // first frame is drawn in this same call.
            if(captain.h0 == 2 || captain.h1 == 2 || captain.h2 == 2)
            {
                if(captain.h0 == 2)
                {
                    captain.h0 = 0;
                    captain.start = 1;
                }
                if(captain.h1 == 2)
                {
                    captain.h1 = 0;
                    captain.start = 1;
                }
                if(captain.h2 == 2)
                {
                    captain.h2 = 0;
                    captain.start = 1;
                }
            }
            g.setColor(0,0,255);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
            g.drawString("Where will you go now?",captain.w/2, 25, Graphics.HCENTER|Graphics.TOP);
            g.drawString("Press Fire.",captain.w/2,captain.h-15,Graphics.HCENTER |Graphics.TOP);
        }
        if(captain.start == 1)
        {
            // The ground strips scroll only before time 1200 and stand still in the kingpin phase.
            // The two copies sit 176 pixels apart, and when one passes -176 it is placed 176 right
            // of the other: at lev 0, bgx1 starts at -176, reaches -177 on the first frame and
            // jumps to bgx + 176 = -1 + 176 = 175.
            if(captain.time<1200)
            {
                captain.bgx-=captain.lev + 1;
                captain.bgx1-=captain.lev + 1;
                if(captain.bgx < -176)
                    captain.bgx = captain.bgx1+176;
                if(captain.bgx1 < -176)
                    captain.bgx1 = captain.bgx+176;
            }
            
            g.drawImage(captain.bg[captain.place],0,0,g.TOP | g.LEFT);
            g.drawImage(captain.bg[captain.place],88,0,g.TOP | g.LEFT);
            
            
            g.drawImage(captain.obs[captain.place],captain.bgx,176,g.TOP | g.LEFT);
            g.drawImage(captain.obs[captain.place],captain.bgx1,176,g.TOP | g.LEFT);
            
            // Holding UP climbs, otherwise the captain sinks, and more balloons mean faster
            // climbing and slower sinking: with 4 or 5 he rises 3 or sinks 1 pixel per frame, with
            // 1 he rises 1 or sinks 3. With no balloons neither branch moves him and the fall
            // below takes over.
            if(captain.u == 1)
            {
                if(captain.bal>=4)
                    captain.y-=3;
                else if(captain.bal>=2 && captain.bal<4)
                    captain.y-=2;
                else if(captain.bal<2 && captain.bal>=1)
                    captain.y-=1;
                
            }
            else
            {
                if(captain.bal>=4)
                    captain.y+=1;
                else if(captain.bal>=2 && captain.bal<4)
                    captain.y+=2;
                else if(captain.bal<2 && captain.bal>=1)
                    captain.y+=3;
            }
            // With every balloon gone the captain turns a quarter per frame, so ang cycles 0, 90,
            // 180, 270, and drops 8 pixels per frame until y alone exceeds the screen height,
            // which ends the game.
            if(captain.bal <= 0)
            {
                captain.ang+=90;
                if(captain.ang>=360)
                    captain.ang = 0;
                captain.y+=8;
                if(captain.y>captain.h)
                {
                    captain.End();
                }
            }
            // ang goes in as the DirectGraphics manipulation argument, so 0 draws the captain
            // unturned.
            dg.drawImage(captain.cap,captain.cx,captain.cy+captain.y,g.TOP | g.LEFT,captain.ang);
            
            // x toggles between 0 and 1 each frame and is added to the tied balloons' x, making
            // them jiggle by one pixel.
            captain.x++;
            if(captain.x==2)
                captain.x=0;
                
            g.setColor(0,0,0);
            // Balloons 2 to 4 have no pickup state: they are always drawn tied, and once popped
            // their balx of -100 keeps them at the far left for the rest of the level.
            g.drawLine(captain.balx[2]+captain.x+6,captain.baly[2]+captain.y+8,captain.cx+15+captain.stringx[2],captain.cy+captain.y );
            g.drawLine(captain.balx[3]+captain.x+3,captain.baly[3]+captain.y+7,captain.cx+15+captain.stringx[3],captain.cy+captain.y );
            g.drawLine(captain.balx[4]+captain.x,captain.baly[4]+captain.y+9,captain.cx+15+captain.stringx[4],captain.cy+captain.y );
            
            g.drawImage(captain.green, captain.balx[2]+captain.x, captain.baly[2]+captain.y , g.TOP | g.LEFT);
            g.drawImage(captain.yellow, captain.balx[3]+captain.x, captain.baly[3]+captain.y , g.TOP | g.LEFT);
            g.drawImage(captain.pink, captain.balx[4]+captain.x, captain.baly[4]+captain.y , g.TOP | g.LEFT);
            
            // A popped red balloon stays hidden until time passes 700, then drifts left 1 pixel
            // per frame as a pickup. Its pop left it at -100, so on the first drift frame it is
            // below -50 and jumps to w + 25 with a new height of 65 to 144.
            if(captain.ball[0] == 1 && captain.time > 700)
            {
                captain.balx[0]--;
                if(captain.balx[0] < -50)
                {
                    captain.balx[0] = captain.w + 25;
                    captain.ran = new Random();
                    // nextInt() % 80 lies between -79 and 79; flipping the sign folds it into 0 to
                    // 79.
                    captain.random1 = captain.ran.nextInt() % 80; 
                    if(captain.random1<0)
                        captain.random1= captain.random1 *(-1);
                    captain.baly[0] = captain.random1 + 65;
                }
                g.drawLine(captain.balx[0] +4 , captain.baly[0] + 7, captain.balx[0]+5 , captain.baly[0]+25);
                g.drawImage(captain.red, captain.balx[0], captain.baly[0], g.TOP | g.LEFT);
                // Caught when its top-left lies between 20 pixels left and 15 right of cx and
                // within 20 pixels of the captain's current top; it then returns to its tied start
                // and bal goes back up.
                if(captain.balx[0]> captain.cx-20 && captain.balx[0]< captain.cx+15 && captain.baly[0]>captain.cy+captain.y-20 && captain.baly[0]<captain.cy+captain.y+20)
                {
                    captain.balx[0] = captain.balx0[0];
                    captain.baly[0] = captain.baly0[0];
                    captain.bal++;
                    captain.stringx[0] = 0;
                    captain.ball[0] = 0;
                }
                
            }
            else if(captain.ball[0] == 0)
            {
                // Tied balloon, drawn with the jiggle and its string to the captain; a popped one
                // before time 700 matches neither branch and is not drawn.
                g.drawLine(captain.balx[0]+captain.x+4,captain.baly[0]+captain.y+7,captain.cx+16+captain.stringx[0],captain.cy+captain.y);
                g.drawImage(captain.red, captain.balx[0]+captain.x , captain.baly[0]+captain.y , g.TOP | g.LEFT);
            }
            
            if(captain.ball[1] == 1 && captain.time > 700)
            {
                captain.balx[1]--;
                // Blue waits for -250 rather than -50: from -100 it drifts 150 more frames
                // off-screen before reappearing, so it returns later than red.
                if(captain.balx[1] < -250)
                {
                    captain.balx[1] = captain.w + 25;
                    captain.ran = new Random();
                    captain.random1 = captain.ran.nextInt() % 80; 
                    if(captain.random1<0)
                        captain.random1= captain.random1 *(-1);
                    captain.baly[1] = captain.random1 + 65;
                }
                g.drawLine(captain.balx[1] +4 , captain.baly[1] + 7, captain.balx[1]+5 , captain.baly[1]+25);
                g.drawImage(captain.blue, captain.balx[1], captain.baly[1], g.TOP | g.LEFT);
                if(captain.balx[1]>captain.cx-20 && captain.balx[1]<captain.cx+15 && captain.baly[1]>captain.cy+captain.y-20 && captain.baly[1]<captain.cy+captain.y+20)
                {
                    captain.balx[1] = captain.balx0[1];
                    captain.baly[1] = captain.baly0[1];
                    captain.bal++;
                    captain.stringx[1] = 0;
                    captain.ball[1] = 0;
                }
                
            }
            else if(captain.ball[1] == 0)
            {
                g.drawLine(captain.balx[1]+captain.x,captain.baly[1]+captain.y+9,captain.cx+17+captain.stringx[1],captain.cy+captain.y);
                g.drawImage(captain.blue, captain.balx[1]+captain.x ,captain.baly[1]+captain.y,g.TOP | g.LEFT);
            }
            
            // Only the first pinx.length - cnt needles take part: 8 with cnt 8, 11 with cnt 5 and
            // all 16 with cnt 0.
            for(int i=0; i<captain.pinx.length - captain.cnt;i++)
            {
                g.drawImage(captain.pin, captain.pinx[i], captain.piny[i], g.TOP | g.LEFT);
                captain.pinx[i]-=captain.lev + 1;
                // Before time 1200 a needle leaving on the left returns to its own start x at the
                // same height. Later it respawns at x w - r - 35, y pinny + r with r from 0 to 49,
                // so needles come from around the kingpin; with w 176 and r 20 it reappears at x
                // 121, 20 pixels below the kingpin's top.
                if(captain.pinx[i] < -5)
                {
                    if(captain.time < 1200)
                        captain.pinx[i] = captain.pinx0[i];
                    else
                    {
                        captain.ran = new Random();
                        captain.random = captain.ran.nextInt() %50;
                        if(captain.random<0)
                            captain.random= captain.random *(-1);
                        captain.pinx[i] = captain.w - captain.random - 35;
                        captain.piny[i] = captain.pinny + captain.random;
                    }
                }
                
            }
            // All 50 corks are drawn every frame; a free slot stays where it was last left, and a
            // flying cork moves 3 pixels right until, past w, it is parked at -10 and its slot
            // freed.
            for(int i=0; i <= captain.ckx.length-1; i++)
            {
                g.drawImage(captain.cork,captain.ckx[i],captain.cky[i],g.TOP | g.LEFT);
                if(captain.ck[i] == 1)
                {
                    captain.ckx[i]+=3;
                }
                if(captain.ckx[i] > captain.w)
                {
                    captain.ckx[i] = -10;
                    captain.ck[i] = 0;
                }
                
            }
            
            // Only slots 0 to lastcork are tested; a hit frees the cork, sends the needle back to
            // its start x and adds 1 to score.
            for(int i=0; i<captain.pinx.length - captain.cnt;i++)
            {
                for(int j=0; j<=captain.lastcork; j++)
                {
                    if(captain.ck[j] == 1 && captain.ckx[j] > captain.pinx[i]-5 && captain.ckx[j] < captain.pinx[i]+7 && (captain.cky[j] >= captain.piny[i]-3 && captain.cky[j]<=captain.piny[i]+5))
                    {
                        captain.ckx[j] = -10;
                        captain.ck[j] = 0;
                        captain.pinx[i] = captain.pinx0[i];
                        captain.score++;
                        
                    }
                }
                
                
            }
            // Every needle, active or not, is tested against every tied balloon. A needle within 5
            // pixels of the balloon's x (without the jiggle) and with the balloon's drawn top
            // between 10 above and 4 below the needle's y pops it, as does a drawn top above y 20
            // while its x is on screen. A pop marks the balloon loose, moves its string end away,
            // drops bal, parks it at x -100 with a new height of 65 to 144 for a later pickup, and
            // plays the pop sound when enabled.
            for(int i=0; i<captain.pinx.length;i++)
            {
                for(int j=0; j<captain.balx.length;j++)
                {
                    if(captain.ball[j] == 0)
                    {
                        if(captain.balx[j] > captain.pinx[i] - 5 && captain.balx[j] < captain.pinx[i] + 5 && (captain.baly[j]+captain.y >= captain.piny[i] - 10 && captain.baly[j]+captain.y <= captain.piny[i] + 4))
                        {
                            captain.ran = new Random();
                            captain.random1 = captain.ran.nextInt() % 80; 
                            if(captain.random1<0)
                                captain.random1= captain.random1 *(-1);
                            captain.ball[j] = 1;
                            captain.stringx[j] = -100;
                            captain.bal--;
                            captain.balx[j] = -100;
                            captain.baly[j] = captain.random1 + 65;
                            captain.pinx[i] = captain.pinx0[i];
                            if(captain.sound == 0)
                            {
                                // The other effects are stopped before the pop sound starts.
                                captain.firesnd.stop();
                                captain.blow.stop();
                                captain.fall.stop();
                                captain.blow.play(1);
                            }
                            
                        }
                        // A needle pop has already set balx to -100, so this test cannot pop the
                        // same balloon a second time in one pass.
                        if(captain.baly[j]+captain.y < 20 && captain.balx[j] + captain.x > 0)
                        {
                            captain.ran = new Random();
                            captain.random1 = captain.ran.nextInt() % 80; 
                            if(captain.random1<0)
                                captain.random1= captain.random1 *(-1);
                            captain.ball[j] = 1;
                            captain.stringx[j] = -100;
                            captain.bal--;
                            captain.balx[j] = -100;
                            captain.baly[j] = captain.random1 + 65;
                            if(captain.sound == 0)
                            {
                                captain.firesnd.stop();
                                captain.blow.stop();
                                captain.fall.stop();
                                captain.blow.play(1);
                            }
                            
                        }
                    }
                    
                    
                }
                
            }
            g.drawImage(captain.danger[captain.place],0,0,g.TOP|g.LEFT);
            // time drives the phases: up to 700 the first needles, past 700 the red and blue
            // pickups and 11 needles, past 900 all 16, and past 1200 the kingpin; scrolling stops
            // once time reaches 1200.
            captain.time++;
            if(captain.time > 700 && captain.time <=900)
                captain.cnt = 5;
            if(captain.time > 900 && captain.time <1200)
                captain.cnt = 0;
            if(captain.time > 1200)
            {
                
                // The kingpin slides in from w + 5 one pixel per frame until it reaches w - 50, 55
                // frames later, then bounces between y 50 and h - 80 at lev + 1 pixels per frame;
                // mode 2 after two hits stops the bounce.
                if(captain.pinnx > captain.w - 50)
                    captain.pinnx--;
                else
                {
                    if(captain.pinn == 0)
                    {
                        captain.pinny-=captain.lev + 1;
                        if(captain.pinny < 50)
                            captain.pinn = 1;
                    }
                    if(captain.pinn == 1)
                    {
                        captain.pinny+=captain.lev + 1;
                        if(captain.pinny > (captain.h - 80))
                            captain.pinn = 0;
                    }
                }
                // Two hits knock it down: it falls 8 pixels per frame and, once below the screen,
                // Level starts the next level.
                if(captain.pinnhits == 2)
                {
                    captain.pinn = 2;
                    captain.pinny+=8;
                    if(captain.pinny > captain.h)
                    {
                        captain.Level();
                    }
                }
                // A launched magnet spins and moves right 5 pixels per frame, and a hit is tested
                // only on the frame when magx is exactly 120. magx starts at cx + 30 = 35, so
                // after 17 steps it lands on 120 and counts a hit if magy is between 10 above and
                // 40 below the kingpin's top; a start not 120 minus a multiple of 5 would never
                // count one.
                if(captain.mag == 1 && captain.mg <=1)
                {
                    
                    captain.ang1+=90;
                    if(captain.ang1 >=360)
                        captain.ang1 = 0;
                    captain.magx+=5;
                    if(captain.magx == 120)
                        if(captain.magy > captain.pinny - 10 && captain.magy < (captain.pinny + 40))
                        {
                            captain.pinnhits++;
                        }
                        // Runs every frame, not only at magx 120: past 130 the magnet is held at x
                        // 130 and drops 5 pixels per frame, and below the screen it is parked at
                        // -100, freed, and mg counts one more magnet spent.
                        if(captain.magx > 130)
                        {
                            captain.magx = 130;
                            captain.magy+=5;
                            if(captain.magy > captain.h)
                            {
                                captain.magy = captain.h - 30;
                                captain.magx = -100;
                                captain.mag = 0;
                                captain.mg++;
                            }
                        }
                        dg.drawImage(captain.magnet,captain.magx,captain.magy,g.TOP | g.LEFT, captain.ang1);
                }
                // pinnhits 0, 1 and 2 select the three kingpin frames.
                g.drawImage(captain.pinky[captain.pinnhits],captain.pinnx,captain.pinny,g.TOP | g.LEFT);
            }
            //Lives
            if(captain.liv == 3)
	    {
                // One heart per remaining life at x 0, 15 and 30.
                g.drawImage(captain.life,0,194,g.TOP | g.LEFT);
                g.drawImage(captain.life,15,194,g.TOP | g.LEFT);
                g.drawImage(captain.life,30,194,g.TOP | g.LEFT);
                
	    }
            else if(captain.liv == 2)
	    {
                
                g.drawImage(captain.life,0,194,g.TOP | g.LEFT);
                g.drawImage(captain.life,15,194,g.TOP | g.LEFT);
                
            }
            else if(captain.liv == 1)
            {
                
                g.drawImage(captain.life,0,194,g.TOP | g.LEFT);
            }
            
            // Reaching the low zone, cy + y past 150, with balloons left costs a life and returns
            // the captain to his start height; with no balloons the spinning fall above handles
            // the ending. Sinking from y 0 at 1 pixel per frame with 5 balloons, cy + y passes 150
            // after 71 frames.
            if((captain.cy + captain.y) > 150 && captain.bal>0)
            {
                if(captain.sound == 0)
                {
                    captain.firesnd.stop();
                    captain.blow.stop();
                    captain.fall.stop();
                    captain.fall.play(1);
                }
                captain.liv--;
                captain.cx = 5;
            captain.cy = 80;
            captain.y= 0 ;
                if(captain.liv == 0)
                {
                    captain.End();
                }
            }
            g.setColor(0,0,255);
            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
            // Shows twice the number of needles hit.
            g.drawString("Score: "+(captain.score*2),5,5,Graphics.LEFT|Graphics.TOP);
        }
    }
    public void keyPressed(int keyCode)
    {
            switch(getGameAction(keyCode))
            {
                // LEFT and RIGHT cycle place through 0 to 2 with wrap-around, only on the map.
                case Canvas.RIGHT:
                    if(captain.start == 0)
                    {
                        captain.place++;
                        if(captain.place > 2)
                            captain.place = 0;
                    }
                    break;
                // UP only sets a flag; paint does the climbing while u is 1, and keyReleased
                // clears it.
                case Canvas.UP:
                    if(captain.start == 1)
                        captain.u = 1;
                    break;
                case Canvas.LEFT:
                    if(captain.start == 0)
                    {
                        captain.place--;
                        if(captain.place < 0)
                            captain.place = 2;
                    }
                    break;
                case Canvas.DOWN:
                    if(captain.start == 1)
                        captain.d = 1;
                    break;
                case Canvas.FIRE:
                    // Each place has a visit flag: 0 unvisited, 1 chosen once. FIRE on an
                    // unvisited selected place marks it 1 and starts flight at once; FIRE while
                    // any flag is 1 raises that flag to 2, whichever place is selected, and the
                    // map paint turns a 2 into a start.
                    if(captain.start == 0)
                    {
                        if(captain.place==0 && captain.h0==0)
                        {
                            captain.h0 =1;
                            captain.start = 1;
                        }
                        else  if(captain.h0==1)
                        {
                            captain.h0 = 2;
                        }
                        if(captain.place==1 && captain.h1==0)
                        {
                            captain.h1 = 1;
                            captain.start = 1;
                        }
                        else  if(captain.h1==1)
                        {
                            captain.h1 = 2;
                        }
                        if(captain.place==2 && captain.h2==0)
                        {
                            captain.h2 = 1;
                            captain.start = 1;
                        }
                        else  if(captain.h2==1)
                        {
                            captain.h2 = 2;
                        }
                        
                    }
                    else if(captain.start == 1)
                    {
                        
                        // lastcork advances before each shot and wraps to 0 when it reaches 49, so
                        // slots 0 to 48 are used in turn. Each pass of the loop tests the same
                        // slot, so at most one cork leaves per press, and none if that slot is
                        // still flying; the cork starts 35 pixels right of the captain and 13
                        // below his top.
                        captain.lastcork++;
                        if(captain.lastcork >= captain.ckx.length-1)
                                captain.lastcork = 0;
                        
                        for(int i=0; i<=captain.lastcork; i++)
                        {
                           
                                if(captain.ck[captain.lastcork] == 0)
                                {
                                    captain.ck[captain.lastcork] = 1;
                                    captain.ckx[captain.lastcork] = captain.cx+35;
                                    captain.cky[captain.lastcork] = captain.cy + captain.y + 13;
                                }
                        }
                        // Once both magnets are spent (mg 2), every 60th shot in the level adds a
                        // kingpin hit: a kingpin with one hit falls after 60 more shots.
                        if(captain.mg >= 2)
                        {
                            captain.cntcork++;
                            if(captain.cntcork % 60 == 0)
                            captain.pinnhits++;
                        }
                        if(captain.sound == 0)
                        {
                            captain.firesnd.stop();
                            captain.blow.stop();
                            captain.fall.stop();
                            captain.firesnd.play(1);
                        }
                    }
                    break;
                default :
                    // Key code -6 returns to the menu without resetting anything, so the menu's
                    // first item resumes play.
                    if(keyCode == -6)
                    {
                        captain.screen = 2; 
                        captain.display.setCurrent(captain.intro);
                    }
                    // Key 0 launches a magnet only after time 1250, with none in flight and fewer
                    // than two spent; it starts 30 pixels right of and 3 below the captain's top.
                    if(keyCode == Canvas.KEY_NUM0 && captain.start == 1)
                    {
                        if(captain.time >1250 && captain.mag == 0 && captain.mg <=1)
                        {
                            captain.mag = 1;
                            captain.magx = captain.cx + 30;
                            captain.magy = captain.cy + captain.y + 3;
                            
                        }
                        
                    }
                    
                    break;
            }
    }
    /**
     * Releasing UP or DOWN clears its hold flag; other keys are ignored.
     */
    public void keyReleased(int keyCode)
    {
        switch(getGameAction(keyCode))
            {
                case Canvas.UP:
                    captain.u = 0;
                    break;
                case Canvas.DOWN:
                    captain.d = 0;
                    break;
                default:
                    break;
            }
    }
}
/**
 * Draws the non-game screens chosen by screen; paint renders them and performs screen-entry
 * actions, while scroll1 turns the fire latch into screen changes on each tick.
 */
public static class Intro extends FullCanvas 
{
    private final CaptainFloat captain;
    
    public Intro(CaptainFloat captain) {
      this.captain=captain;
      }
    
    public void paint(Graphics g)
    {
        // count matters only on the loading screen and is reset when the intro begins.
        captain.count ++;
        if(captain.screen==0)
        {
            g.drawImage(captain.loading,0,0,g.TOP|g.LEFT);
            g.setColor(255,0,0);
            g.fillRect(39,194,105,8);
            g.setColor(0,0,0);
            // The black bar grows 5 pixels per frame over the 105-pixel red bar; at count 21 it is
            // full, since 21 × 5 = 105, and the intro starts.
            g.fillRect(39,194,captain.count*5,8);
            if(captain.count>20)
            {
                captain.screen = 1;
                captain.count = 0;
                captain.introshown = 0;
                // The intro tune plays regardless of the sound setting.
                captain.introsnd.play(1);
            }
        }
        else
            if(captain.screen==1)
            {
                g.drawImage(captain.imgintro,0,0,g.TOP|g.LEFT);
                g.setColor(0,0,0);
                g.fillRect(39,194,105,8);
                g.setColor(255,255,255);
                captain.introcnt++;
                // introcnt runs 1 to 11 before resetting, so the joystick picture is hidden at 5
                // and 10 of each 11-frame cycle.
                if(captain.introcnt%5 != 0)
                    g.drawImage(captain.joystick,39,194,g.TOP|g.LEFT);
                if(captain.introcnt > 10)
                    captain.introcnt = 0;
                // Set on every intro frame, so the next fire press moves to the menu.
                captain.introshown = 5;
            }
            else
                if(captain.screen==2)
                {
                    g.setColor(12185343);//background clr
		    g.fillRect(0,0,captain.w,captain.h);
		    g.drawImage(captain.imgmenu,0,0,g.TOP|g.LEFT);
		    g.setColor(0);//selected box
		    // The marker is the red balloon with its string at selecty, which keyPressed keeps at
		    // 70 + 15 × (no - 1) to line up with the item rows at y 70 to 145.
		    g.drawLine(33,captain.selecty+5,33,captain.selecty+25);
		    g.drawImage(captain.red,30,captain.selecty,g.TOP|g.LEFT);
                    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                    // First item: Continue2play whenever game is 1, otherwise Play Again after a
                    // game over and Start2play before any game.
                    if(captain.gameend == 1)
                    {
                        if(captain.game == 1)
                        {
                            // 255 is pure blue for the selected item and 0 black for the rest.
                            if(captain.no==1)
                                g.setColor(255);
                            else
                                g.setColor(0);
                            g.drawString("Continue2play",50,70,g.TOP|g.LEFT);
                        }
                        else
                        {
                            if(captain.no==1)
                                g.setColor(255);
                            else
                                g.setColor(0);
                            g.drawString("Play Again",50,70,g.TOP|g.LEFT);
                        }
                    }
                    if(captain.gameend!=1)
                    {
                        if(captain.game == 1)
                        {
                            if(captain.no==1)
                                g.setColor(255);
                            else
                                g.setColor(0);
                            g.drawString("Continue2play",50,70,g.TOP|g.LEFT);
                        }
                        else
                        {
                            if(captain.no==1)
                                g.setColor(255);
                            else
                                g.setColor(0);
                            g.drawString("Start2play",50,70,g.TOP|g.LEFT);
                        }
                        
                    }
		    if(captain.no==2)
		    {    g.setColor(255);
		   	 g.drawString("Game2play",50,85,g.TOP|g.LEFT);
		    }
		    else
		    {
			g.setColor(0);
			g.drawString("Game2play",50,85,g.TOP|g.LEFT);
		    }
		    if(captain.no==3)
		    {
			g.setColor(255);
			g.drawString("How2play",50,100,g.TOP|g.LEFT);
		    }
		    else
		    {
			g.setColor(0);
			g.drawString("How2play",50,100,g.TOP|g.LEFT);
		    }
		    if(captain.no==4)
		    {
			g.setColor(255);
			// The label shows the current setting; FIRE on this item flips it in scroll1.
			if(captain.sound==0)
                            g.drawString("Sound(on)",50,115,g.TOP|g.LEFT);
			else
                            g.drawString("Sound(off)",50,115,g.TOP|g.LEFT);
		    }
		    else
		    {
			g.setColor(0);
			if(captain.sound==0)
                            g.drawString("Sound(on)",50,115,g.TOP|g.LEFT);
			else
                            g.drawString("Sound(off)",50,115,g.TOP|g.LEFT);
		    }
		    if(captain.no==5)
		    {
			g.setColor(255);
			g.drawString("Top Score",50,130,g.TOP|g.LEFT);
		    }
		    else
		    {
			g.setColor(0);
			g.drawString("Top Score",50,130,g.TOP|g.LEFT);
		    }
		    if(captain.no==6)
		    {
			g.setColor(255);
			g.drawString("Exit",50,145,g.TOP|g.LEFT);
		    }
		    else
		    {
			
			g.setColor(0);
			g.drawString("Exit",50,145,g.TOP|g.LEFT);
		    }
                }
                else
                    if(captain.screen==3)
                    {
		        /****Game2Play*/
			g.setColor(12185343);
			g.fillRect(0,0,captain.w,captain.h);
			g.drawImage(captain.imgmenu,0,0,g.TOP|g.LEFT);
			g.setColor(255);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
                        g.drawString("Game2play ",captain.w/2,65,Graphics.HCENTER | Graphics.TOP);
			g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
                        g.drawString("Captain Float must save the world",captain.w/2,80,Graphics.HCENTER | Graphics.TOP);
                        g.drawString("from the invasion of acu-puncture",captain.w/2,92,Graphics.HCENTER | Graphics.TOP);
                        g.drawString("needles and kingpins. Armed with",captain.w/2,104,Graphics.HCENTER | Graphics.TOP);
			g.drawString("a cork gun, 2 super-magnets and",captain.w/2,116,Graphics.HCENTER | Graphics.TOP);
                        g.drawString("5 balloons, he battles the most",captain.w/2,128,Graphics.HCENTER | Graphics.TOP);
			g.drawString("evil force on the planet!",captain.w/2,140,Graphics.HCENTER | Graphics.TOP);
                    }
                    else
                        if(captain.screen==4)
                        {
			    /*****help2play*****/
			    g.setColor(12185343);
			    g.fillRect(0,0,captain.w,captain.h);
			    g.drawImage(captain.imgmenu,0,0,g.TOP|g.LEFT);
			    g.setColor(255);
			    g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
                            g.drawString("How2play ",captain.w/2,65,Graphics.HCENTER | Graphics.TOP);
                            g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
                            g.drawString("Up :Move up.",captain.w/2,80,Graphics.HCENTER | Graphics.TOP);
			    g.drawString("Too high and a balloon bursts.",captain.w/2,92,Graphics.HCENTER | Graphics.TOP);
			    g.drawString("Too low and lose a life.",captain.w/2,104,Graphics.HCENTER | Graphics.TOP);
			    g.drawString("FIRE :To shoot.",captain.w/2,116,Graphics.HCENTER | Graphics.TOP);
			    g.drawString("Key 0 :fire super-magnets",captain.w/2,128,Graphics.HCENTER | Graphics.TOP);
			    g.drawString("when you see the kingpin",captain.w/2,140,Graphics.HCENTER | Graphics.TOP);
			    g.drawString("and beat the time.",captain.w/2,152,Graphics.HCENTER | Graphics.TOP);
                        }
                        else
                            if(captain.screen==5)
                            {
                                g.setColor(12185343);
                                g.fillRect(0,0,captain.w,captain.h);
                                g.drawImage(captain.imgmenu,0,0,g.TOP|g.LEFT);
                                g.setColor(0); /*** High score****/
                                g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
                                g.drawString("You Scored:",getWidth()/2,60,Graphics.HCENTER | Graphics.TOP);
                                // Rebuilds the best score as quotient × 3 + remainder, doubled
                                // like the in-game display: stored 6 and 2 show (18 + 2) × 2 = 40
                                // points. The stores are read on every paint of this screen.
                                g.drawString(""+((captain.HighScoreDisplayDB()*3+captain.HighScoreDisplayRemDB())*2)+ " Points",getWidth()/2,75,Graphics.HCENTER | Graphics.TOP);
                            }
                            else
                                if(captain.screen==6)
                                {
                                    // Reached when scroll1 sets screen 6 from Exit;
                                    // notifyDestroyed ends the MIDlet.
                                    captain.destroyApp(false);
                                    captain.notifyDestroyed();
                                }
				else
                                    if(captain.screen==10)/****Game Screen****/
                                    {
                                        // Play after a game over starts fresh through PlayAgain;
                                        // otherwise the existing state resumes. Once GameCanvas is
                                        // current, FieldMover's ticks repaint it because screen is
                                        // 10.
                                        if(captain.gameend==1)
                                        {
                                           captain.PlayAgain();
                                           captain.gameend = 0;
                                        }
                                        captain.display.setCurrent(captain.gamecanvas);
                                    }
 
    }
    /**
     * Applies a pending fire press once per tick, checked in order; every matched branch except
     * Exit clears the latch, so one press makes one transition. no changes only on screen 2, so a
     * press on the story, controls or top-score screen always matches its way back. A press during
     * loading matches nothing and stays latched, skipping the intro as soon as introshown becomes
     * 5.
     */
    public void scroll1()
    {
        if(captain.fire == 1 && captain.introshown == 5)
        {
            captain.screen = 2;//menu
            // Clearing introshown keeps this first branch from catching later presses.
            captain.introshown = 0;
            captain.fire = 0;
        }
        else
            if(captain.fire == 1 && captain.screen==2 && captain.no == 1)
            {
                captain.screen = 10;//start 2 play game
                captain.fire = 0;
            }
            else
                if(captain.fire == 1 && captain.screen==2 && captain.no == 2)
                {
                    captain.screen = 3;//goto game2play
                    captain.fire = 0;
                }
                else
                    if(captain.fire == 1 && captain.screen==3 && captain.no == 2)
                    {
                        captain.screen = 2;//goback 2 menu
                        captain.fire = 0;
                    }
                    else
                        if(captain.fire == 1 && captain.screen==2 && captain.no == 3)
                        {
                            captain.screen = 4;//goto how2play
                            captain.fire = 0;
                        }
                        else
                            if(captain.fire == 1 && captain.screen==4 && captain.no == 3)
                            {
                                captain.screen = 2;//goback 2 menu
                                captain.fire = 0;
                            }
                            else
                                if(captain.fire == 1 && captain.screen == 2 && captain.no==4 && captain.sound == 0)
                                {
                                    captain.sound = 1;
                                    captain.fire = 0;
                                }
                                else
                                    if(captain.fire == 1 && captain.screen == 2 && captain.no==4 && captain.sound == 1)
                                    {
                                        captain.sound = 0;
                                        captain.fire = 0;
                                    }
                                    else
                                        if(captain.fire == 1 && captain.screen == 2 && captain.no==5)
                                        {
                                            captain.screen = 5; //high score
                                            captain.fire = 0;
                                        }
                                        else
                                            if(captain.fire == 1 && captain.screen == 5 && captain.no==5)
                                            {
                                                captain.screen = 2; //goback 2 menu
                                                captain.fire = 0;
                                            }
                                            else
                                                if(captain.fire == 1 && captain.screen == 2 && captain.no==6)
                                                {
                                                    captain.screen = 6;
                                                }
        repaint();
    }
    /**
     * Changes only the selection and the fire latch; screen changes happen in scroll1 on the next
     * tick.
     */
    public void keyPressed(int keyCode)
    {
        switch(getGameAction(keyCode))
        {
            case Canvas.DOWN: 
                if(captain.screen==2)
                {
                    // selectno and selecty move with no; past item 6 all three wrap to the first
                    // item at y 70.
                    if(captain.selectno<=5)
                    {
                        captain.selectno++;
                        captain.selecty+=15;
                    }
                    captain.no++;
                    if(captain.no > 6)//no. of options
                    {
                        captain.fire = 0;
                        captain.selecty = 70;
                        captain.selectno = 1;
                        captain.no = 1;
                    }
                }
                break;
            case Canvas.UP :
                if(captain.screen==2)
                {
                    if(captain.selectno>1)
                    {
                        captain.selectno--;
                        captain.selecty-=15;
                    }
                    if(captain.selectno<=1)
                        captain.selectno = 1;
                    captain.no--;
                    if(captain.no<1)
                    {
                        captain.fire = 0;
                        // Going up from item 1 wraps to item 6 at y 145, which is 70 + 5 × 15.
                        captain.selecty = 145;
                        captain.selectno = 6;
                        captain.no = 6;//last options
                    }
                }
                break;
            case Canvas.FIRE:
                // A press still latched and not yet consumed stays a single press.
                if(captain.fire==0)
                    captain.fire = 1;
                break;
            default :
                // Key code -6 acts as fire on these screens.
                if(keyCode == -6)
                {
                    if(captain.fire==0)
                        captain.fire = 1;
                }
                break;
        }
    }
}
/**
 * Shown by End; its constructor marks the game over and reads the stored best, and its paint saves
 * a better score once.
 */
public static class Gameover extends FullCanvas 
{
    private final CaptainFloat captain;
    public Gameover(CaptainFloat captain) {
      this.captain=captain;
      // gameend 1 makes the menu offer Play Again and makes Intro call PlayAgain before play; game
      // 0 stops it offering Continue2play.
      captain.gameend=1; //Gameover
      captain.game=0;
      // fsc is the stored best in raw units, not doubled: quotient × 3 + remainder.
      captain.fsc = captain.HighScoreDisplayDB()*3+captain.HighScoreDisplayRemDB();
      if(captain.sound==0)
      {
                                    captain.firesnd.stop();
                                    captain.blow.stop();
                                    captain.fall.stop();
                                    captain.gover.play(1);
      }
    }
    
    public void paint(Graphics g)
    {
        // A game that beats the stored best is saved once as score / 3 and score % 3 in the two
        // stores, and highscorecheck false stops later paints from writing again. A score of 20
        // stores 6 and 2; one of 300 stores 100 and 0, which lets two one-byte records hold it.
        if((captain.fsc < captain.score)&&(captain.highscorecheck)){
            captain.highscoretext = captain.HighScore(captain.score/3);
            captain.highscorerem = captain.HighScoreRem(captain.score%3);
            captain.highscorecheck=false;
            
        }
        g.setColor(0,0,0);
        g.fillRect(0,0,captain.w,captain.h);
        g.drawImage(captain.imggameover,0,0,g.TOP|g.LEFT);
        g.setColor(255,255,255);
        g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
        // lev reaches 3 only through Level after the third kingpin, so the winning text appears
        // only then; every other ending shows the epitaph.
        if(captain.lev == 3)
        {
            g.drawString("CaptainFloat,You've saved the ",captain.w/2, 180, Graphics.HCENTER | Graphics.TOP);
            g.drawString("world... for now!!",captain.w/2, 195, Graphics.HCENTER | Graphics.TOP);
        }
        else
            g.drawString("R.I.P. CaptainFloat!!",captain.w/2, 180, Graphics.HCENTER | Graphics.TOP);
        
    }
    /**
     * FIRE or key code -6 returns to the menu; screen 2 makes FieldMover's ticks go to Intro
     * again.
     */
    public void keyPressed(int keyCode)
    {
        switch(getGameAction(keyCode))
        {
            case Canvas.FIRE :
                captain.screen = 2;
                captain.display.setCurrent(captain.intro);
                break;
            default :
                if(keyCode == -6)
                {
                    captain.screen = 2;
                    captain.display.setCurrent(captain.intro);
                }
                break;
        }
    }
}
}

/*
 * Looks up fixed stat tables for six gun ids, each with six levels. For a given gun and level it
 * returns power, speed, accuracy or reload, and it also gives the price of reaching the next
 * level. Every lookup writes its value into an instance field and returns that field. For levels 2
 * to 6 it also writes a price into the shared cost field, so the fields hold the last matched
 * entry rather than any per-gun state. The cost methods run the matching stat lookup one level up
 * and then read cost, which also overwrites that stat field. Arguments outside 1 to 6 match no
 * case and leave every field unchanged.
 */
package com.RenviDor.ObectManagers;

/**
 * No field is tied to one gun id, so a single instance can answer for all six. Callers that
 * interleave lookups for different guns or stats read and overwrite the same fields.
 */
public class Guns {
    /**
     * Each of these holds the value from the most recent matching call of its own lookup, or from
     * a cost call that ran that lookup one level up; nothing else resets them.
     */
    float speed,accuracy,reload;
    /**
     * cost is shared by all four tables, so it holds the price from whichever lookup last matched
     * a level from 2 to 6, whatever stat that was; power is written only inside getup1.
     */
    int cost, power;

    /**
     * Leaves all five fields at Java's default of 0, so a lookup with unmatched arguments on a
     * fresh instance returns 0, and getup1Cost(1, 0) on a fresh instance also returns 0.
     */
    public Guns(){

    }

    /**
     * Returns power for gameGun 1 to 6 at level up1 1 to 6. Within each gun both the power and the
     * price stored in cost rise at every level. Its int return type differs from the float of the
     * other three lookups.
     */
    public int getup1(int gameGun, int up1){
        // The outer switch picks the gun's table and the inner switch picks the level; an
        // unmatched value at either level skips every assignment.
        switch (gameGun){
            case 1:
                switch (up1){
                    // Level 1 writes only power, so cost keeps the value from the previous
                    // matching lookup. The same holds for level 1 in every table of this class,
                    // which is why a cost call with a current level of 0 returns that earlier
                    // price.
                    case 1:
                        power=50;
                        // Each inner break stops fallthrough; without this one, level 1 would run
                        // on into level 2 and end with cost 50 and power 60.
                        break;
                    case 2:
                        cost =50;
                        power=60;
                        break;
                    case 3:
                        cost =100;
                        power=90;
                        break;
                    case 4:
                        cost =200;
                        power=115;
                        break;
                    case 5:
                        cost =400;
                        power=130;
                        break;
                    case 6:
                        // Gun 1's step from level 5 to 6 costs 5000 against 400 for the step
                        // before, while power goes from 130 to 250.
                        cost =5000;
                        power=250;
                        break;
                }
                // Without this outer break, gun 1 would fall into case 2 and rerun gun 2's inner
                // switch with the same level, so getup1(1, 3) would return 40 instead of 90 and
                // leave cost at 150.
                break;
            case 2:
                switch (up1){
                    case 1:
                        power=30;
                        break;
                    case 2:
                        cost =100;
                        power=35;
                        break;
                    case 3:
                        cost =150;
                        power=40;
                        break;
                    case 4:
                        cost =250;
                        power=55;
                        break;
                    case 5:
                        cost =500;
                        power=70;
                        break;
                    case 6:
                        cost =1600;
                        power=100;
                        break;
                }
                break;
            case 3:
                switch (up1){
                    case 1:
                        power=100;
                        break;
                    case 2:
                        cost =500;
                        power=200;
                        break;
                    case 3:
                        cost =800;
                        power=250;
                        break;
                    case 4:
                        cost =1200;
                        power=335;
                        break;
                    case 5:
                        cost =1400;
                        power=500;
                        break;
                    case 6:
                        // Gun 3's top level raises power from 500 to 1450 for a cost of 10000, the
                        // largest power step in this table.
                        cost =10000;
                        power=1450;
                        break;
                }
                break;
            case 4:
                switch (up1){
                    case 1:
                        power=40;
                        break;
                    case 2:
                        cost =1000;
                        power=60;
                        break;
                    case 3:
                        cost =2000;
                        power=80;
                        break;
                    case 4:
                        cost =2800;
                        power=110;
                        break;
                    case 5:
                        cost =3500;
                        power=130;
                        break;
                    case 6:
                        cost =5000;
                        power=160;
                        break;
                }
                break;
            case 5:
                switch (up1){
                    case 1:
                        power=60;
                        break;
                    case 2:
                        cost =100;
                        power=70;
                        break;
                    case 3:
                        cost =200;
                        power=80;
                        break;
                    case 4:
                        cost =300;
                        power=90;
                        break;
                    case 5:
                        cost =400;
                        power=100;
                        break;
                    case 6:
                        // Gun 5's level 6 costs 50000 after steps of 100 each from 100 to 400, for
                        // a power rise from 100 to 200.
                        cost =50000;
                        power=200;
                        break;
                }
                break;
            case 6:
                switch (up1){
                    case 1:
                        power=250;
                        break;
                    case 2:
                        cost =4000;
                        power=350;
                        break;
                    case 3:
                        cost =6000;
                        power=600;
                        break;
                    case 4:
                        cost =10000;
                        power=1000;
                        break;
                    case 5:
                        cost =40000;
                        power=1300;
                        break;
                    case 6:
                        cost =50000;
                        power=2000;
                        break;
                }
                break;
        }
        // Returns the field rather than a local, so when gameGun or up1 matches no case the result
        // is whatever power the last matching call stored, or 0 on a fresh instance.
        return power;
    }

    /**
     * Returns speed for gameGun 1 to 6 at level up2 1 to 6, and stores the level's price in the
     * shared cost field. Speed rises at each level for every gun, from 30 or 40 at level 1 to
     * between 65 and 100 at level 6.
     */
    public float getup2(int gameGun, int up2){
        switch (gameGun){
            case 1:
                switch (up2){
                    case 1:
                        speed=30;
                        break;
                    case 2:
                        cost =20;
                        speed=35;
                        break;
                    case 3:
                        cost =40;
                        speed=40;
                        break;
                    case 4:
                        cost =70;
                        speed=50;
                        break;
                    case 5:
                        cost =100;
                        speed=60;
                        break;
                    case 6:
                        cost =200;
                        speed=70;
                        break;
                }
                break;
            case 2:
                switch (up2){
                    case 1:
                        speed=30;
                        break;
                    case 2:
                        cost =100;
                        speed=35;
                        break;
                    case 3:
                        cost =150;
                        speed=50;
                        break;
                    case 4:
                        cost =200;
                        speed=60;
                        break;
                    case 5:
                        cost =400;
                        speed=70;
                        break;
                    case 6:
                        cost =500;
                        speed=80;
                        break;
                }
                break;
            case 3:
                switch (up2){
                    case 1:
                        speed=40;
                        break;
                    case 2:
                        // Guns 3, 4 and 5 price level 2 at 400 and level 3 at 200, so in this
                        // table the price does not always rise with the level and callers should
                        // not assume it does.
                        cost =400;
                        speed=50;
                        break;
                    case 3:
                        cost =200;
                        speed=55;
                        break;
                    case 4:
                        cost =300;
                        speed=70;
                        break;
                    case 5:
                        cost =400;
                        speed=80;
                        break;
                    case 6:
                        cost =500;
                        speed=100;
                        break;
                }
                break;
            case 4:
                switch (up2){
                    case 1:
                        speed=30;
                        break;
                    case 2:
                        cost =400;
                        speed=35;
                        break;
                    case 3:
                        cost =200;
                        speed=40;
                        break;
                    case 4:
                        cost =300;
                        speed=50;
                        break;
                    case 5:
                        cost =400;
                        speed=60;
                        break;
                    case 6:
                        cost =500;
                        speed=65;
                        break;
                }
                break;
            case 5:
                switch (up2){
                    case 1:
                        speed=40;
                        break;
                    case 2:
                        cost =400;
                        speed=45;
                        break;
                    case 3:
                        cost =200;
                        speed=50;
                        break;
                    case 4:
                        cost =300;
                        speed=60;
                        break;
                    case 5:
                        cost =400;
                        speed=70;
                        break;
                    case 6:
                        cost =500;
                        speed=80;
                        break;
                }
                break;
            case 6:
                switch (up2){
                    case 1:
                        speed=40;
                        break;
                    case 2:
                        // Gun 6's prices rise from 1000 at level 2 to 1500 at level 6, by 100 per
                        // level after level 3.
                        cost =1000;
                        speed=45;
                        break;
                    case 3:
                        cost =1200;
                        speed=50;
                        break;
                    case 4:
                        cost =1300;
                        speed=60;
                        break;
                    case 5:
                        cost =1400;
                        speed=70;
                        break;
                    case 6:
                        cost =1500;
                        speed=80;
                        break;
                }
                break;
        }
        // As with power, an unmatched gun or level returns the last stored speed, and a getup2Cost
        // call leaves speed at the next level's value.
        return speed;
    }

    /**
     * Returns accuracy for gameGun 1 to 6 at level up3 1 to 6; values stay between 96 and 100 and
     * rise at each level. Guns 1, 3, 4 and 5 reach 100 at level 6, while guns 2 and 6 stop at 99.
     */
    public float getup3(int gameGun, int up3){
        switch (gameGun){
            case 1:
                switch (up3){
                    case 1:
                        accuracy=97;
                        break;
                    case 2:
                        // Gun 1 is the only table here with its own price steps of 80, 120, 250,
                        // 400 and 700. Guns 2 to 6 all use 100, 200, 300, 400 and 500.
                        cost =80;
                        accuracy=98;
                        break;
                    case 3:
                        cost =120;
                        // The f suffix is needed because 98.5 is a double literal, and Java will
                        // not narrow it to a float field without a cast. Whole numbers such as 98
                        // need no suffix, since int widens to float.
                        accuracy=98.5f;
                        break;
                    case 4:
                        cost =250;
                        accuracy=99;
                        break;
                    case 5:
                        cost =400;
                        accuracy=99.5f;
                        break;
                    case 6:
                        cost =700;
                        accuracy=100;
                        break;
                }
                break;
            case 2:
                switch (up3){
                    case 1:
                        accuracy=96;
                        break;
                    case 2:
                        cost =100;
                        accuracy=97;
                        break;
                    case 3:
                        cost =200;
                        accuracy=97.5f;
                        break;
                    case 4:
                        cost =300;
                        accuracy=98;
                        break;
                    case 5:
                        cost =400;
                        accuracy=98.5f;
                        break;
                    case 6:
                        cost =500;
                        accuracy=99;
                        break;
                }
                break;
            case 3:
                switch (up3){
                    case 1:
                        accuracy=98;
                        break;
                    case 2:
                        cost =100;
                        accuracy=98.5f;
                        break;
                    case 3:
                        cost =200;
                        accuracy=99;
                        break;
                    case 4:
                        cost =300;
                        // Gun 3 steps by 0.25 from level 3 to 5 (99, 99.25, 99.5), where the other
                        // guns step by 0.5 at those levels.
                        accuracy=99.25f;
                        break;
                    case 5:
                        cost =400;
                        accuracy=99.5f;
                        break;
                    case 6:
                        cost =500;
                        accuracy=100;
                        break;
                }
                break;
            case 4:
                switch (up3){
                    case 1:
                        accuracy=97;
                        break;
                    case 2:
                        cost =100;
                        accuracy=98;
                        break;
                    case 3:
                        cost =200;
                        accuracy=98.5f;
                        break;
                    case 4:
                        cost =300;
                        accuracy=99;
                        break;
                    case 5:
                        cost =400;
                        accuracy=99.5f;
                        break;
                    case 6:
                        cost =500;
                        accuracy=100;
                        break;
                }
                break;
            case 5:
                switch (up3){
                    case 1:
                        accuracy=97;
                        break;
                    case 2:
                        cost =100;
                        accuracy=98;
                        break;
                    case 3:
                        cost =200;
                        accuracy=98.5f;
                        break;
                    case 4:
                        cost =300;
                        accuracy=99;
                        break;
                    case 5:
                        cost =400;
                        accuracy=99.5f;
                        break;
                    case 6:
                        cost =500;
                        accuracy=100;
                        break;
                }
                break;
            case 6:
                switch (up3){
                    case 1:
                        accuracy=96;
                        break;
                    case 2:
                        cost =100;
                        accuracy=97;
                        break;
                    case 3:
                        cost =200;
                        accuracy=97.5f;
                        break;
                    case 4:
                        cost =300;
                        accuracy=98;
                        break;
                    case 5:
                        cost =400;
                        accuracy=98.5f;
                        break;
                    case 6:
                        cost =500;
                        // Gun 6's table matches gun 2's exactly, with the same accuracy and prices
                        // at every level.
                        accuracy=99;
                        break;
                }
                break;
        }
        // Unmatched arguments return the previously stored accuracy, which may come from a
        // different gun or from a getup3Cost call.
        return accuracy;
    }

    /**
     * Returns reload for gameGun 1 to 6 at level up4 1 to 6. Unlike the other three stats the
     * value falls at every level, so a higher level gives a smaller number. Gun 2 starts lowest at
     * 0.7, and guns 3 and 4 start highest at 2.5.
     */
    public float getup4(int gameGun, int up4){
        switch (gameGun){
            case 1:
                switch (up4){
                    case 1:
                        reload=1.5f;
                        break;
                    case 2:
                        cost =60;
                        reload=1.3f;
                        break;
                    case 3:
                        cost =100;
                        reload=1.1f;
                        break;
                    case 4:
                        cost =180;
                        reload=1;
                        break;
                    case 5:
                        cost =300;
                        reload=.8f;
                        break;
                    case 6:
                        cost =800;
                        reload=.6f;
                        break;
                }
                break;
            case 2:
                switch (up4){
                    case 1:
                        reload=.7f;
                        break;
                    case 2:
                        cost =100;
                        reload=.65f;
                        break;
                    case 3:
                        cost =300;
                        reload=.6f;
                        break;
                    case 4:
                        cost =700;
                        reload=.5f;
                        break;
                    case 5:
                        cost =900;
                        reload=.4f;
                        break;
                    case 6:
                        cost =1300;
                        // Gun 2's last level cuts reload from 0.4 to 0.1 for a price of 1300, a
                        // far larger drop than its earlier steps of 0.05 to 0.1.
                        reload=.1f;
                        break;
                }
                break;
            case 3:
                switch (up4){
                    case 1:
                        reload=2.5f;
                        break;
                    case 2:
                        cost =300;
                        reload=2f;
                        break;
                    case 3:
                        cost =600;
                        reload=1.75f;
                        break;
                    case 4:
                        cost =1000;
                        reload=1.5f;
                        break;
                    case 5:
                        cost =1500;
                        reload=1.3f;
                        break;
                    case 6:
                        cost =5000;
                        reload=.5f;
                        break;
                }
                break;
            case 4:
                switch (up4){
                    case 1:
                        reload=2.5f;
                        break;
                    case 2:
                        cost =100;
                        reload=2.25f;
                        break;
                    case 3:
                        cost =200;
                        reload=1.75f;
                        break;
                    case 4:
                        cost =300;
                        reload=1.3f;
                        break;
                    case 5:
                        cost =400;
                        reload=1;
                        break;
                    case 6:
                        // Gun 4's level 6 costs 50000 after prices of 100 to 400, and cuts reload
                        // from 1 to 0.2.
                        cost =50000;
                        reload=.2f;
                        break;
                }
                break;
            case 5:
                switch (up4){
                    case 1:
                        reload=1.2f;
                        break;
                    case 2:
                        cost =100;
                        reload=1.1f;
                        break;
                    case 3:
                        cost =200;
                        reload=.95f;
                        break;
                    case 4:
                        cost =300;
                        reload=.7f;
                        break;
                    case 5:
                        cost =400;
                        reload=.6f;
                        break;
                    case 6:
                        cost =500;
                        reload=.2f;
                        break;
                }
                break;
            case 6:
                switch (up4){
                    case 1:
                        // Gun 6 uses the same reload values as gun 5 at every level but higher
                        // prices, rising to 20000 where gun 5 rises only to 500.
                        reload=1.2f;
                        break;
                    case 2:
                        cost =500;
                        reload=1.1f;
                        break;
                    case 3:
                        cost =800;
                        reload=.95f;
                        break;
                    case 4:
                        cost =1500;
                        reload=.7f;
                        break;
                    case 5:
                        cost =1900;
                        reload=.6f;
                        break;
                    case 6:
                        cost =20000;
                        reload=.2f;
                        break;
                }
                break;
        }
        // An unmatched gun or level returns the reload left by the last matching call.
        return reload;
    }

    // Cost of the next level: looks up the stats one level above the current one
    public int getup1Cost(int gameGun, int up1){
        // Increments only the local copy, so the caller's level is unchanged. For a current level
        // of 6 this becomes 7, which no case matches, so the method returns the cost left by
        // whatever lookup ran before.
        up1++;
        // The returned power is discarded; the call is made only for its side effect on cost. It
        // also sets power to the next level's value, which a later unmatched getup1 would return.
        // For getup1Cost(3, 2) this runs getup1(3, 3), which sets cost 800 and power 250.
        getup1(gameGun,up1);
        // Returns the shared field, so the result is this gun's price only if the call above
        // matched a level from 2 to 6. A current level of 0 reaches level 1, which writes no cost.
        return cost;
    }

    /**
     * Works like getup1Cost on the speed table: getup2Cost(3, 1) runs getup2(3, 2), which stores
     * cost 400 and speed 50, and returns 400. Speed is overwritten as a side effect.
     */
    public int getup2Cost(int gameGun, int up2){
        up2++;
        getup2(gameGun,up2);
        return cost;
    }

    /**
     * Same pattern on the accuracy table: getup3Cost(1, 4) runs getup3(1, 5), which stores cost
     * 400 and accuracy 99.5, and returns 400.
     */
    public int getup3Cost(int gameGun, int up3){
        up3++;
        getup3(gameGun,up3);
        return cost;
    }
    /**
     * Same pattern on the reload table: getup4Cost(6, 5) runs getup4(6, 6), which stores cost
     * 20000 and reload 0.2, and returns 20000. Since cost is shared, the field afterwards no
     * longer holds any earlier cost call's price, though returned values are already copied out.
     */
    public int getup4Cost(int gameGun, int up4){
        up4++;
        getup4(gameGun,up4);
        return cost;
    }
}

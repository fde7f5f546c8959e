/*
 * Holds the game's asset paths as string constants and groups them into arrays, one per scene: a
 * play list and a smaller reward list for each animal, plus lists for the settings and menu
 * screens. The constants name texture atlases, single png images and ogg sounds. The arrays mix
 * these constants with repeated literal paths for shared files such as the home button, star,
 * preloader layer and hand image. Some entries are filled by GdxGame.getInstance().getVoice(n)
 * while the class is initialized, so the game instance must be able to answer before any array
 * here is read. Nothing here loads a file; the arrays only name paths.
 */
package com.ellerix.jungle.assets;

import com.ellerix.jungle.GdxGame;

/**
 * The String constants are compile-time constants, so Java inlines them and reading one does not
 * initialize this class. Reading any array does initialize it, which runs every getVoice call in
 * every array at once. If one of those calls throws, class initialization fails with
 * ExceptionInInitializerError, and every later access to an array fails with NoClassDefFoundError.
 * Final only fixes each array reference, not its elements, so a caller that writes into an array
 * changes it for every other user.
 */
public class GameAssets {

    /**
     * Listed only in MENU_ASSETS.
     */
    public static final String MENU_ATLAS = "menu/menu/menu.atlas";
    public static final String CRAB_COCONUT = "crab/coconut.png";
    /**
     * Listed in MONKEY_ASSETS, MONKEY_REWARD_ASSETS and MENU_ASSETS, so moving this file affects
     * all three scenes.
     */
    public static final String MONKEY_BANANA = "monkey/banana.png"; // Обезьяна
    public static final String CRAB_ITEMS = "crab/items/items.atlas";
    public static final String CRAB_LEG = "crab/leg/leg.atlas";
    public static final String CRAB_EYES = "crab/eyes/eyes.atlas";
    public static final String CRAB_HAND = "crab/hand/hand.atlas";
    public static final String CRAB_BODY = "crab/body/body.atlas";
    public static final String CRAB_MOUTH = "crab/mouth/mouth.atlas";
    public static final String PANDA_EYES = "panda/eyes/eyes.atlas";
    /**
     * PANDA_ASSETS and MENU_ASSETS use this body image, while PANDA_REWARD_ASSETS uses
     * PANDA_REWARD_BODY in its place; the other panda part atlases are shared by all three lists.
     */
    public static final String PANDA_BODY = "panda/body.png";
    public static final String PANDA_HEAD = "panda/head.png";
    public static final String PANDA_REWARD_BODY = "panda/reward/body.png";
    public static final String PANDA_HANDS = "panda/hands/hands.atlas";
    public static final String PANDA_BROWS = "panda/brows/brows.atlas";
    public static final String PANDA_LIPS = "panda/lips/lips.atlas";
    public static final String PANDA_LAYER_01 = "panda/layer_01.png";
    public static final String PANDA_BUCKETS = "panda/buckets/buckets.atlas";
    public static final String PANDA_SHADOW = "panda/shadow.png";
    /**
     * These three fruit atlases are listed only in PANDA_ASSETS, unlike HIPPO_FRUITS, which is a
     * separate atlas.
     */
    public static final String PANDA_LEMON = "panda/fruits/lemon.atlas";
    public static final String PANDA_STRAWBERRY = "panda/fruits/strawberries.atlas";
    public static final String PANDA_BANANA = "panda/fruits/banana.atlas";

    /**
     * The five shape atlases below are listed only in SPIDER_ASSETS.
     */
    public static final String SPIDER_RECTANGLE = "spider/items/rectangle/rectangle.atlas";
    public static final String SPIDER_SQUARE = "spider/items/square/square.atlas";
    public static final String SPIDER_TRIANGLE = "spider/items/triangle/triangle.atlas";
    public static final String SPIDER_OVAL = "spider/items/oval/oval.atlas";
    public static final String SPIDER_CIRCLE = "spider/items/circle/circle.atlas";
    /**
     * Every sound sits flat in the sounds folder, whichever scene uses it, so each file name has
     * to be unique across scenes.
     */
    public static final String FROG_JUMP_SFX = "sounds/frog_jump_sfx.ogg";
    public static final String SPIDER_WRONG_SFX = "sounds/spider_wrong_sfx.ogg";
    public static final String SPIDER_RIGHT_SFX = "sounds/spider_right_sfx.ogg";
    /**
     * LION_BODY is listed in LION_ASSETS, LION_REWARD_ASSETS and MENU_ASSETS. LION_REWARD_BODY,
     * LION_REWARD_HEAD, LION_LEGS and LION_HANDS sit under the reward folder and are listed only
     * in LION_REWARD_ASSETS.
     */
    public static final String LION_BODY = "lion/lion/body.png";
    public static final String LION_REWARD_BODY = "lion/lion/reward/body.png";
    public static final String LION_REWARD_HEAD = "lion/lion/reward/head.png";
    public static final String LION_LEGS = "lion/lion/reward/legs/legs.atlas";
    public static final String LION_HANDS = "lion/lion/reward/hands/hands.atlas";
    /**
     * SPIDER_POINT and the five shape atlases appear only in SPIDER_ASSETS. The spider body,
     * hands, eyes and feet are also listed in MENU_ASSETS.
     */
    public static final String SPIDER_POINT = "spider/point/point.atlas";
    public static final String SPIDER_EYES = "spider/spider/eyes/eyes.atlas";
    public static final String SPIDER_HANDS = "spider/spider/hands/hands.atlas";
    public static final String SPIDER_FEET = "spider/spider/feet/feet.atlas";
    public static final String SPIDER_BODY = "spider/spider/body.png";
    public static final String SPIDER_WEB = "spider/web.png";
    /**
     * SPIDER_REWARD_WEB, SPIDER_REWARD_FEET and SPIDER_REWARD_BODY appear in SPIDER_REWARD_ASSETS
     * and also in CRAB_ASSETS, so renaming them affects the crab scene as well.
     */
    public static final String SPIDER_REWARD_WEB = "spider/reward/web.png";
    public static final String SPIDER_REWARD_FEET = "spider/reward/feet/feet.atlas";
    public static final String SPIDER_REWARD_BODY = "spider/reward/body.png";
    public static final String PANDA_WRONG_SFX = "sounds/panda_wrong_sfx.ogg";
    public static final String PANDA_SFX = "sounds/panda_sfx.ogg";
    public static final String PANDA_CHEW_SFX = "sounds/panda_chew_sfx.ogg";
    /**
     * The six hippopotamus atlases below are all listed in HIPPO_ASSETS.
     */
    public static final String HIPPO = "hippopotamus/hippo/hippo.atlas";
    public static final String HIPPO_LAYERS = "hippopotamus/layers/layers.atlas";
    /**
     * HIPPO_FROG is the only hippopotamus atlas that is also listed elsewhere: it is the whole of
     * HIPPO_REWARD_ASSETS and one entry of MENU_ASSETS.
     */
    public static final String HIPPO_FROG = "hippopotamus/frog/frog.atlas";
    public static final String HIPPO_ROCKS = "hippopotamus/rocks/rocks.atlas";
    public static final String HIPPO_FRUITS = "hippopotamus/fruits/fruits.atlas";
    public static final String HIPPO_SPLASH = "hippopotamus/splash/splash.atlas";

    /**
     * MONKEY_LIANA_SFX is also listed in CRAB_ASSETS, and MONKEY_SHORT_SFX in PARROT_ASSETS.
     */
    public static final String MONKEY_LIANA_SFX = "sounds/monkey_liana_sfx.ogg";
    public static final String MONKEY_LIANA_2_SFX = "sounds/monkey_liana_2_sfx.ogg";
    public static final String MONKEY_SHORT_SFX = "sounds/monkey_short_sfx.ogg";
    /**
     * Theme tracks are named after the animal without the _sfx suffix, for example
     * sounds/panda.ogg, while effect sounds carry it.
     */
    public static final String PANDA_THEME_SFX = "sounds/panda.ogg";
    public static final String MONKEY_CHEW_SFX = "sounds/monkey_chew_sfx.ogg";
    public static final String FROG_HIPPO_SFX = "sounds/frog_hippo_sfx.ogg";
    public static final String FROG_WATER_SFX = "sounds/frog_water_sfx.ogg";
    public static final String FROG_THEME_SFX = "sounds/frog.ogg";
    public static final String CHAMELEON_CLOUD = "chameleon/cloud.png";
    /**
     * CHAMELEON_COLOR_SFX is listed in CHAMELEON_ASSETS and is also reused by HIPPO_ASSETS and
     * PARROT_ASSETS.
     */
    public static final String CHAMELEON_COLOR_SFX = "sounds/chameleon_color_sfx.ogg";
    public static final String HIPPO_UP_SFX = "sounds/hippo_up_sfx.ogg";
    public static final String HIPPO_DOWN_SFX = "sounds/hippo_down_sfx.ogg";
    public static final String LION_SOUP = "lion/soup/soup.atlas";
    public static final String LION_SOUP_ADD_SFX = "sounds/lion_soup_add_sfx.ogg";
    public static final String LION_MOUTH = "lion/lion/mouth/mouth.atlas";
    public static final String LION_TAIL = "lion/lion/tail/tail.atlas";
    public static final String LION_EYES = "lion/lion/eyes/eyes.atlas";
    public static final String LION_LICK_SFX = "sounds/lion_lick_sfx.ogg";
    public static final String LION_SMILE_SFX = "sounds/lion_smile_sfx.ogg";
    public static final String LION_LAYERS = "lion/layers/layers.atlas";
    public static final String LION_HAPPY_SFX = "sounds/lion_happy_sfx.ogg";
    public static final String LION_UNHAPPY_SFX = "sounds/lion_unhappy_sfx.ogg";
    public static final String LION_DISGUST_SFX = "sounds/lion_disgust_sfx.ogg";
    public static final String LION_ITEMS = "lion/items/items.atlas";
    /**
     * MONKEY_ASSETS lists all nine foliage atlases, with 06 placed first. Only the eyes, body,
     * head, mouth and hand atlases also reach the reward and menu lists.
     */
    public static final String MONKEY_HEAD = "monkey/head/head.atlas";
    public static final String MONKEY_BODY = "monkey/body/body.atlas";
    public static final String MONKEY_EYES = "monkey/eyes/eyes.atlas";
    public static final String MONKEY_MOUTH = "monkey/mouth/mouth.atlas";
    public static final String MONKEY_HAND = "monkey/hand/hand.atlas";
    public static final String MONKEY_BACKGROUND = "monkey/background/background.atlas";
    public static final String MONKEY_FOLIAGE_01 = "monkey/foliage_01/foliage.atlas";
    public static final String MONKEY_FOLIAGE_02 = "monkey/foliage_02/foliage.atlas";
    public static final String MONKEY_FOLIAGE_03 = "monkey/foliage_03/foliage.atlas";
    public static final String MONKEY_FOLIAGE_04 = "monkey/foliage_04/foliage.atlas";
    public static final String MONKEY_FOLIAGE_05 = "monkey/foliage_05/foliage.atlas";
    public static final String MONKEY_FOLIAGE_06 = "monkey/foliage_06/foliage.atlas";
    public static final String MONKEY_FOLIAGE_07 = "monkey/foliage_07/foliage.atlas";
    public static final String MONKEY_FOLIAGE_08 = "monkey/foliage_08/foliage.atlas";
    public static final String MONKEY_FOLIAGE_09 = "monkey/foliage_09/foliage.atlas";
    /**
     * The three crab layer images are listed only in CRAB_ASSETS, in the order 03, 02, 01.
     */
    public static final String CRAB_LAYER_01 = "crab/layer_01.png";
    public static final String CRAB_LAYER_02 = "crab/layer_02.png";
    public static final String CRAB_LAYER_03 = "crab/layer_03.png";
    /**
     * CROCODILE_BODY and CROCODILE_HEAD are also listed in MENU_ASSETS. CROCODILE_REWARD is used
     * only by CROCODILE_REWARD_ASSETS.
     */
    public static final String CROCODILE_BODY = "crocodile/body.png";
    public static final String CROCODILE_HEAD = "crocodile/head/head.atlas";
    public static final String CROCODILE_LAYERS = "crocodile/layers/layers.atlas";
    public static final String CROCODILE_THEME_SFX = "sounds/crocodile.ogg";
    public static final String CROCODILE_BRUSH_SFX = "sounds/crocodile_brush_sfx.ogg";
    public static final String CROCODILE_BUBBLES_SFX = "sounds/crocodile_bubbles_sfx.ogg";
    public static final String CROCODILE_REWARD = "crocodile/reward/body/body.atlas";

    /**
     * CHAMELEON_ASSETS lists all nine layer images, with CHAMELEON_CLOUD and CHAMELEON_BUTTERFLY
     * placed between layers 08 and 09.
     */
    public static final String CHAMELEON_LAYER_01 = "chameleon/layer_01.png"; // хамилеон
    public static final String CHAMELEON_LAYER_02 = "chameleon/layer_02.png"; // хамилеон
    public static final String CHAMELEON_LAYER_03 = "chameleon/layer_03.png"; // хамилеон
    public static final String CHAMELEON_LAYER_04 = "chameleon/layer_04.png"; // хамилеон
    public static final String CHAMELEON_LAYER_05 = "chameleon/layer_05.png"; // хамилеон
    public static final String CHAMELEON_LAYER_06 = "chameleon/layer_06.png"; // хамилеон
    public static final String CHAMELEON_LAYER_07 = "chameleon/layer_07.png"; // хамилеон
    public static final String CHAMELEON_LAYER_08 = "chameleon/layer_08.png"; // хамилеон
    public static final String CHAMELEON_LAYER_09 = "chameleon/layer_09.png"; // хамилеон
    public static final String CHAMELEON = "chameleon/colors/chameleon.atlas"; // хамилеон
    public static final String CHAMELEON_BUTTERFLY = "chameleon/butterfly/butterfly.atlas"; // хамилеон
    public static final String CHAMELEON_WALKING = "chameleon/walking/walking.atlas"; // хамилеон
    public static final String CHAMELEON_EYES = "chameleon/eyes/eyes.atlas"; // хамилеон
    /**
     * Listed only in CHAMELEON_ASSETS under this constant name.
     */
    public static final String CNAMELEON_THEME_SFX = "sounds/chameleon.ogg"; // хамилеон
    public static final String SNAKE_BALL = "snake/ball.png";
    /**
     * CRAB_BASKET_SFX is also listed in PANDA_ASSETS.
     */
    public static final String CRAB_BASKET_SFX = "sounds/crab_basket_sfx.ogg";
    public static final String CRAB_THEME_SFX = "sounds/crab.ogg"; // краб
    public static final String CRAB_RUN_SFX = "sounds/crab_run_sfx.ogg"; // краб
    public static final String CRAB_RUN_2_SFX = "sounds/crab_run_2_sfx.ogg"; // краб
    public static final String CRAB_HAPPY_SFX = "sounds/crab_happy_sfx.ogg"; // краб
    public static final String CRAB_UNHAPPY_SFX = "sounds/crab_unhappy_sfx.ogg"; // краб
    public static final String CRAB_FLY_SFX = "sounds/crab_fly_sfx.ogg"; // краб
    public static final String CRAB_GROUND_SFX = "sounds/crab_ground_sfx.ogg"; // краб
    public static final String MONKEY_THEME_SFX = "sounds/monkey.ogg"; // обезьяна
    public static final String LION_THEME_SFX = "sounds/lion.ogg";
    public static final String LION_THINK_SFX = "sounds/lion_think_sfx.ogg";
    public static final String SNAKE_FLOWERS = "snake/flowers/flowers.atlas";
    public static final String SNAKE_BALL_OUT_SFX = "sounds/snake_ball_out_sfx.ogg";
    /**
     * SNAKE_ANT and SNAKE_ANT_LEGS are listed in both SNAKE_ASSETS and CRAB_ASSETS.
     */
    public static final String SNAKE_ANT = "snake/ant/body/ant.atlas";
    public static final String SNAKE_ANT_LEGS = "snake/ant/legs/legs.atlas";
    public static final String SNAKE_THEME_SFX = "sounds/snake.ogg";
    public static final String SNAKE_BALL_SFX = "sounds/snake_ball_sfx.ogg";
    public static final String SNAKE_LAYER_01 = "snake/layer_01.png"; // змейка
    public static final String SNAKE_LAYER_02 = "snake/layer_02.png"; // змейка
    /**
     * Listed in SNAKE_ASSETS, SNAKE_REWARD_ASSETS and MENU_ASSETS.
     */
    public static final String SNAKE = "snake/snake/snake.atlas";
    public static final String SPIDER_THEME_SFX = "sounds/spider.ogg";

    public static final String CHAMELEON_RUN_SFX = "sounds/chameleon_run_sfx.ogg";

    /**
     * The path lies in the lion folder, and LION_ASSETS uses this constant. SETTINGS_ASSETS names
     * the same path as a literal, so changing this value does not update the settings list.
     */
    public static final String SETTINGS_PICTURE = "lion/picture.png";

    /**
     * PARROT_BODY, PARROT_TAIL, PARROT_WING, both foot atlases and PARROT_MOUTH appear in
     * PARROT_ASSETS, PARROT_REWARD_ASSETS and MENU_ASSETS. The flamingo images appear only in the
     * reward list.
     */
    public static final String PARROT_BODY = "parrot/parrot/body/body.atlas";
    public static final String PARROT_TAIL = "parrot/parrot/tail.png";
    public static final String PARROT_WING = "parrot/parrot/wing.png";
    public static final String PARROT_LEFT_FOOT = "parrot/parrot/left_foot/foot.atlas";
    public static final String PARROT_RIGHT_FOOT = "parrot/parrot/right_foot/foot.atlas";
    public static final String PARROT_MOUTH = "parrot/parrot/mouth/mouth.atlas";
    public static final String PARROT_LAYER_01 = "parrot/layer_01.png";
    public static final String PARROT_LAYER_02 = "parrot/layer_02.png";
    public static final String PARROT_LAYER_03 = "parrot/layer_03.png";
    public static final String PARROT_LAYER_04 = "parrot/layer_04.png";
    public static final String PARROT_LAYER_05 = "parrot/layer_05.png";
    public static final String PARROT_FLAMINGO_BODY = "parrot/flamingo/body.png";
    public static final String PARROT_FLAMINGO_HEAD = "parrot/flamingo/head.png";

    /**
     * Listed only in SETTINGS_ASSETS.
     */
    public static final String SETTINGS_LION = "settings/lion.png";


    /**
     * getVoice(29) followed by getVoice(19) through getVoice(28) also appears in CRAB_ASSETS and
     * MONKEY_ASSETS. Each string is fixed when the class is initialized, so a later change in what
     * getVoice returns is not reflected here. The shared literals at the end are repeated across
     * arrays, so renaming one of those files means editing each array.
     */
    public static final String[] CHAMELEON_ASSETS = {
            CHAMELEON_EYES,
            CHAMELEON,
            CHAMELEON_WALKING,
            CHAMELEON_LAYER_01,
            CHAMELEON_LAYER_02,
            CHAMELEON_LAYER_03,
            CHAMELEON_LAYER_04,
            CHAMELEON_LAYER_05,
            CHAMELEON_LAYER_06,
            CHAMELEON_LAYER_07,
            CHAMELEON_LAYER_08,
            CHAMELEON_CLOUD,
            CHAMELEON_BUTTERFLY,
            CHAMELEON_LAYER_09,
            CNAMELEON_THEME_SFX,
            CHAMELEON_COLOR_SFX,
            CHAMELEON_RUN_SFX,
            GdxGame.getInstance().getVoice(29),
            GdxGame.getInstance().getVoice(19),
            GdxGame.getInstance().getVoice(20),
            GdxGame.getInstance().getVoice(21),
            GdxGame.getInstance().getVoice(22),
            GdxGame.getInstance().getVoice(23),
            GdxGame.getInstance().getVoice(24),
            GdxGame.getInstance().getVoice(25),
            GdxGame.getInstance().getVoice(26),
            GdxGame.getInstance().getVoice(27),
            GdxGame.getInstance().getVoice(28),
            "homebutton/button.atlas", // home button
            "star.png",
            "preloader/layer_01.png",
            "hand.png",
    };

    /**
     * Besides the crab files, this list holds the same four paths as SPIDER_REWARD_ASSETS, the two
     * ant atlases from the snake folder and MONKEY_LIANA_SFX. The voices are getVoice(5), then 29,
     * then 19 through 28.
     */
    public static final String[] CRAB_ASSETS = {
            CRAB_BODY,
            CRAB_HAND,
            CRAB_EYES,
            CRAB_LEG,
            CRAB_MOUTH,
            CRAB_COCONUT,
            CRAB_LAYER_03,
            CRAB_LAYER_02,
            CRAB_LAYER_01,
            CRAB_ITEMS,
            CRAB_THEME_SFX,
            SPIDER_REWARD_BODY,
            SPIDER_REWARD_FEET,
            MONKEY_EYES,
            SPIDER_REWARD_WEB,
            CRAB_BASKET_SFX,
            CRAB_FLY_SFX,
            CRAB_GROUND_SFX,
            CRAB_HAPPY_SFX,
            CRAB_RUN_2_SFX,
            CRAB_RUN_SFX,
            CRAB_UNHAPPY_SFX,
            MONKEY_LIANA_SFX,
            SNAKE_ANT,
            SNAKE_ANT_LEGS,
            GdxGame.getInstance().getVoice(5),
            GdxGame.getInstance().getVoice(29),
            GdxGame.getInstance().getVoice(19),
            GdxGame.getInstance().getVoice(20),
            GdxGame.getInstance().getVoice(21),
            GdxGame.getInstance().getVoice(22),
            GdxGame.getInstance().getVoice(23),
            GdxGame.getInstance().getVoice(24),
            GdxGame.getInstance().getVoice(25),
            GdxGame.getInstance().getVoice(26),
            GdxGame.getInstance().getVoice(27),
            GdxGame.getInstance().getVoice(28),
            "hand.png",
            "homebutton/button.atlas", // home button
            "star.png",
            "preloader/layer_01.png",
    };
    /**
     * Holds exactly the first five entries of CRAB_ASSETS, the same five crab part atlases that
     * MENU_ASSETS lists. It has no sounds, voices or shared literal paths.
     */
    public static final String[] CRAB_REWARD_ASSETS = {
            CRAB_BODY,
            CRAB_HAND,
            CRAB_EYES,
            CRAB_LEG,
            CRAB_MOUTH,
    };
    /**
     * Takes only one voice, getVoice(3), and none of the 19 through 28 range used by several other
     * scenes.
     */
    public static final String[] CROCODILE_ASSETS = {
            CROCODILE_BODY,
            CROCODILE_HEAD,
            CROCODILE_LAYERS,
            CROCODILE_THEME_SFX,
            CROCODILE_BRUSH_SFX,
            CROCODILE_BUBBLES_SFX,
            GdxGame.getInstance().getVoice(3),
            "hand.png",
            "homebutton/button.atlas", // home button
            "star.png",
            "preloader/layer_01.png",
    };

    /**
     * A single atlas; none of the crocodile play-scene files are repeated here.
     */
    public static final String[] CROCODILE_REWARD_ASSETS = {
            CROCODILE_REWARD,
    };

    /**
     * Uses the single voice getVoice(2) and borrows CHAMELEON_COLOR_SFX from the chameleon files.
     */
    public static final String[] HIPPO_ASSETS = {
            HIPPO,
            HIPPO_LAYERS,
            HIPPO_FROG,
            HIPPO_ROCKS,
            CHAMELEON_COLOR_SFX,
            HIPPO_FRUITS,
            HIPPO_SPLASH,
            FROG_THEME_SFX,
            FROG_HIPPO_SFX,
            FROG_JUMP_SFX,
            FROG_WATER_SFX,
            HIPPO_DOWN_SFX,
            HIPPO_UP_SFX,
            GdxGame.getInstance().getVoice(2),
            "homebutton/button.atlas", // home button
            "star.png",
            "preloader/layer_01.png",
            "hand.png",
    };

    /**
     * A single atlas, HIPPO_FROG, which is also listed in HIPPO_ASSETS and MENU_ASSETS.
     */
    public static final String[] HIPPO_REWARD_ASSETS = {
            HIPPO_FROG,
    };

    /**
     * Uses the single voice getVoice(4). It includes SETTINGS_PICTURE, which lies in the lion
     * folder.
     */
    public static final String[] LION_ASSETS = {
            LION_MOUTH,
            LION_BODY,
            LION_TAIL,
            LION_EYES,
            LION_LAYERS,
            SETTINGS_PICTURE,
            LION_ITEMS,
            LION_SOUP,
            LION_THEME_SFX,
            LION_DISGUST_SFX,
            LION_HAPPY_SFX,
            LION_LICK_SFX,
            LION_SMILE_SFX,
            LION_SOUP_ADD_SFX,
            LION_THINK_SFX,
            LION_UNHAPPY_SFX,
            GdxGame.getInstance().getVoice(4),
            "hand.png",
            "homebutton/button.atlas", // home button
            "star.png",
            "preloader/layer_01.png",
    };
    /**
     * Keeps four lion part atlases from LION_ASSETS and adds the four reward-folder files. It has
     * no layers, sounds, voices or shared literals.
     */
    public static final String[] LION_REWARD_ASSETS = {
            LION_MOUTH,
            LION_BODY,
            LION_TAIL,
            LION_EYES,
            LION_LEGS,
            LION_HANDS,
            LION_REWARD_BODY,
            LION_REWARD_HEAD,
    };

    /**
     * Voice getVoice(0) is also the only voice in SETTINGS_ASSETS. It is followed by 29 and 19
     * through 28, as in CHAMELEON_ASSETS.
     */
    public static final String[] MONKEY_ASSETS = {
            MONKEY_FOLIAGE_06,
            MONKEY_BACKGROUND,
            MONKEY_EYES,
            MONKEY_BODY,
            MONKEY_HEAD,
            MONKEY_MOUTH,
            MONKEY_HAND,
            MONKEY_FOLIAGE_01,
            MONKEY_FOLIAGE_02,
            MONKEY_FOLIAGE_03,
            MONKEY_FOLIAGE_04,
            MONKEY_FOLIAGE_05,
            MONKEY_FOLIAGE_07,
            MONKEY_FOLIAGE_08,
            MONKEY_FOLIAGE_09,
            MONKEY_BANANA,
            MONKEY_THEME_SFX,
            "homebutton/button.atlas", // home button
            "star.png",
            "preloader/layer_01.png",
            "hand.png",
            MONKEY_CHEW_SFX,
            MONKEY_LIANA_2_SFX,
            MONKEY_LIANA_SFX,
            MONKEY_SHORT_SFX,
            GdxGame.getInstance().getVoice(0),
            GdxGame.getInstance().getVoice(29),
            GdxGame.getInstance().getVoice(19),
            GdxGame.getInstance().getVoice(20),
            GdxGame.getInstance().getVoice(21),
            GdxGame.getInstance().getVoice(22),
            GdxGame.getInstance().getVoice(23),
            GdxGame.getInstance().getVoice(24),
            GdxGame.getInstance().getVoice(25),
            GdxGame.getInstance().getVoice(26),
            GdxGame.getInstance().getVoice(27),
            GdxGame.getInstance().getVoice(28),
    };
    /**
     * Holds the five monkey part atlases plus MONKEY_BANANA. MENU_ASSETS lists all six of them
     * along with MONKEY_CHEW_SFX.
     */
    public static final String[] MONKEY_REWARD_ASSETS = {
            MONKEY_EYES,
            MONKEY_BODY,
            MONKEY_HEAD,
            MONKEY_MOUTH,
            MONKEY_HAND,
            MONKEY_BANANA,
    };

    /**
     * Unlike most arrays here this field is not final, so the whole array can be replaced at run
     * time. It takes the seven consecutive voices 12 through 18 and borrows CRAB_BASKET_SFX.
     */
    public static String[] PANDA_ASSETS = {
            PANDA_EYES,
            PANDA_BODY,
            PANDA_HEAD,
            PANDA_HANDS,
            PANDA_BROWS,
            PANDA_LIPS,
            PANDA_LAYER_01,

            PANDA_BUCKETS,
            PANDA_SHADOW,
            PANDA_LEMON,
            PANDA_STRAWBERRY,
            PANDA_BANANA,
            PANDA_THEME_SFX,
            "homebutton/button.atlas", // home button
            "star.png",
            "preloader/layer_01.png",
            "hand.png",
            PANDA_CHEW_SFX,
            CRAB_BASKET_SFX,
            PANDA_SFX,
            PANDA_WRONG_SFX,
            GdxGame.getInstance().getVoice(12),
            GdxGame.getInstance().getVoice(13),
            GdxGame.getInstance().getVoice(14),
            GdxGame.getInstance().getVoice(15),
            GdxGame.getInstance().getVoice(16),
            GdxGame.getInstance().getVoice(17),
            GdxGame.getInstance().getVoice(18),
    };
    /**
     * Not final, like PANDA_ASSETS. It uses PANDA_REWARD_BODY in place of PANDA_BODY and drops the
     * layer, buckets, shadow, fruit and sound entries.
     */
    public static String[] PANDA_REWARD_ASSETS = {
            PANDA_REWARD_BODY,
            PANDA_EYES,
            PANDA_HEAD,
            PANDA_HANDS,
            PANDA_BROWS,
            PANDA_LIPS,
    };

    /**
     * Voice getVoice(30) comes first, followed by 19 through 28 without 29. It borrows
     * CHAMELEON_COLOR_SFX and MONKEY_SHORT_SFX.
     */
    public static final String[] PARROT_ASSETS = {
            PARROT_BODY,
            PARROT_TAIL,
            PARROT_WING,
            PARROT_LEFT_FOOT,
            PARROT_RIGHT_FOOT,
            PARROT_MOUTH,

            PARROT_LAYER_01,
            PARROT_LAYER_02,
            PARROT_LAYER_03,
            PARROT_LAYER_04,
            PARROT_LAYER_05,
            "star.png",
            "homebutton/button.atlas", // home button
            "hand.png",
            "preloader/layer_01.png",
            CHAMELEON_COLOR_SFX,
            MONKEY_SHORT_SFX,

            GdxGame.getInstance().getVoice(30),
            GdxGame.getInstance().getVoice(19),
            GdxGame.getInstance().getVoice(20),
            GdxGame.getInstance().getVoice(21),
            GdxGame.getInstance().getVoice(22),
            GdxGame.getInstance().getVoice(23),
            GdxGame.getInstance().getVoice(24),
            GdxGame.getInstance().getVoice(25),
            GdxGame.getInstance().getVoice(26),
            GdxGame.getInstance().getVoice(27),
            GdxGame.getInstance().getVoice(28),

    };
    /**
     * The six parrot part atlases from PARROT_ASSETS plus the two flamingo images, which no other
     * list names.
     */
    public static final String[] PARROT_REWARD_ASSETS = {
            PARROT_BODY,
            PARROT_TAIL,
            PARROT_WING,
            PARROT_LEFT_FOOT,
            PARROT_RIGHT_FOOT,
            PARROT_MOUTH,
            PARROT_FLAMINGO_BODY,
            PARROT_FLAMINGO_HEAD,
    };

    /**
     * Takes the six consecutive voices 6 through 11. Among the animal play lists it is the only
     * one to include settings/background.png.
     */
    public static final String[] SPIDER_ASSETS = {
            SPIDER_HANDS,
            SPIDER_EYES,
            SPIDER_BODY,
            SPIDER_FEET,
            SPIDER_POINT,
            SPIDER_RECTANGLE,
            SPIDER_SQUARE,
            SPIDER_TRIANGLE,
            SPIDER_OVAL,
            SPIDER_CIRCLE,
            SPIDER_THEME_SFX,
            SPIDER_WEB,
            SPIDER_RIGHT_SFX,
            SPIDER_WRONG_SFX,
            GdxGame.getInstance().getVoice(6),
            GdxGame.getInstance().getVoice(7),
            GdxGame.getInstance().getVoice(8),
            GdxGame.getInstance().getVoice(9),
            GdxGame.getInstance().getVoice(10),
            GdxGame.getInstance().getVoice(11),
            "hand.png",
            "homebutton/button.atlas", // home button
            "settings/background.png", // фон
            "preloader/layer_01.png",
            "star.png",
    };
    /**
     * Borrows MONKEY_EYES. All four entries also appear in CRAB_ASSETS.
     */
    public static final String[] SPIDER_REWARD_ASSETS = {
            SPIDER_REWARD_BODY,
            SPIDER_REWARD_FEET,
            MONKEY_EYES,
            SPIDER_REWARD_WEB,
    };
    /**
     * Voice getVoice(1) is followed by 19 through 28, without the 29 that CHAMELEON_ASSETS,
     * CRAB_ASSETS and MONKEY_ASSETS add.
     */
    public static final String[] SNAKE_ASSETS = {
            SNAKE_FLOWERS,
            SNAKE,
            SNAKE_BALL,
            SNAKE_LAYER_01,
            SNAKE_LAYER_02,
            SNAKE_ANT,
            SNAKE_ANT_LEGS,
            SNAKE_THEME_SFX,
            SNAKE_BALL_OUT_SFX,
            SNAKE_BALL_SFX,
            GdxGame.getInstance().getVoice(1),
            GdxGame.getInstance().getVoice(19),
            GdxGame.getInstance().getVoice(20),
            GdxGame.getInstance().getVoice(21),
            GdxGame.getInstance().getVoice(22),
            GdxGame.getInstance().getVoice(23),
            GdxGame.getInstance().getVoice(24),
            GdxGame.getInstance().getVoice(25),
            GdxGame.getInstance().getVoice(26),
            GdxGame.getInstance().getVoice(27),
            GdxGame.getInstance().getVoice(28),
            "hand.png",
            "homebutton/button.atlas", // home button
            "star.png",
            "preloader/layer_01.png",
    };

    /**
     * A single atlas, SNAKE, which SNAKE_ASSETS and MENU_ASSETS also list.
     */
    public static final String[] SNAKE_REWARD_ASSETS = {
            SNAKE,
    };

    /**
     * lion/picture.png and lion/lion/mouth/mouth.atlas are written as literals, yet they match
     * SETTINGS_PICTURE and LION_MOUTH, so changing those constants leaves this list unchanged.
     * Voice getVoice(0) is shared with MONKEY_ASSETS.
     */
    public static final String[] SETTINGS_ASSETS = {
            "settings/flag/flag.atlas", // Флаг
            "settings/button/button.atlas",
            "homebutton/button.atlas", // home
            "settings/background.png", // фон
            SETTINGS_LION,
            "lion/picture.png",
            "lion/lion/mouth/mouth.atlas",
            "settings/HD.png",
            "settings/SD.png",
            "star.png",
            "preloader/layer_01.png",
            "settings/slider.png",
            GdxGame.getInstance().getVoice(0),
    };
    /**
     * Names part atlases of the animals together with the boy and girl figures, a footsteps sound
     * and the menu-only atlases. It has no getVoice call, but reading it still initializes the
     * class and so runs the voice calls in the other arrays.
     */
    public static final String[] MENU_ASSETS = {
            CRAB_BODY, //краб

            CRAB_HAND,
            CRAB_EYES,
            CRAB_LEG,
            CRAB_MOUTH,

            PANDA_EYES,
            PANDA_BODY,
            PANDA_HEAD,
            PANDA_HANDS,
            PANDA_BROWS,
            PANDA_LIPS,
            MENU_ATLAS,

            SNAKE,

            "menu/boy/legs/legs.atlas", // boy legs
            "menu/boy/body.png", // boy body
            "menu/girl/body/body.atlas", // girl hair, body, eyes
            "menu/girl/feet/feet.atlas", // girl  feet
            "sounds/footsteps_sfx.ogg",

            HIPPO_FROG,

            MONKEY_EYES, // обезьяна
            MONKEY_BODY,
            MONKEY_HEAD,
            MONKEY_MOUTH,
            MONKEY_HAND, // обезьяна
            MONKEY_BANANA,
            MONKEY_CHEW_SFX,

            MONKEY_BACKGROUND,

            SPIDER_BODY,
            SPIDER_HANDS,
            SPIDER_EYES,
            SPIDER_FEET,
            SPIDER_WEB,

            CROCODILE_BODY,
            CROCODILE_HEAD,

            LION_BODY,
            LION_EYES,
            LION_TAIL,
            LION_MOUTH,

            CHAMELEON_WALKING,

            PARROT_BODY,
            PARROT_TAIL,
            PARROT_WING,
            PARROT_LEFT_FOOT,
            PARROT_RIGHT_FOOT,
            PARROT_MOUTH,

            "homebutton/button.atlas",
            "settings/button/button.atlas",
            "star.png",
            "preloader/layer_01.png",
            "menu/numbers/numbers.atlas",
            "menu/parentControl/parentControl.atlas",
            "menu/exit/exit.atlas",
            "menu/lite/lite.atlas",
            "menu/lock.png",
    };
    /**
     * A single atlas, CHAMELEON, the colors atlas that CHAMELEON_ASSETS also lists.
     * CHAMELEON_WALKING, which MENU_ASSETS uses, is not included.
     */
    public static final String[] CHAMELEON_REWARD_ASSETS = {
            CHAMELEON,
    };
}

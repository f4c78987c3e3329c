/*
 * Supplies the game's on-screen text in English, German, Spanish, French and Italian, and exposes
 * one language's text through thirteen public String arrays. Creating an instance runs every field
 * initializer first. That builds all five languages' tables and calls GYRO.nat twice per language
 * to splice returned names into two sentences. The constructor then points the public arrays at
 * the tables of the requested code. Callers read text by position: the int constants 0 to 63 index
 * the general table l, and each other table is indexed by the order its entries share across
 * languages.
 */
package pl.wellafen.sub;

import pl.wellafen.gyro.GYRO;

/**
 * Within this class only the constructor assigns the public tables, so one instance shows one
 * language; another language means building a new instance and handing out its arrays. The
 * per-language arrays are instance fields, not static. So every instance allocates all five
 * languages and keeps them reachable through its own private and package-private fields for as
 * long as it lives, even though only one set is exposed.
 */
public class Languages {
    /**
     * Indices into the l table, not language codes. Each value is the position of its string in
     * every language's first table, so L_PAUSE (40) picks "PAUSE" in English and German and
     * "PAUSA" in Spanish. Adding a string means appending it at the same new index in all five
     * tables and adding a constant here. Inserting one in the middle would shift every later
     * constant onto the wrong text.
     */
    public static final int L_SWARM_PROMPT = 0;
    public static final int L_CHECKPOINT_RESET_CONFIRMATION = 1;
    public static final int L_YES_PLEASE = 2;
    public static final int L_NO_THANKS = 3;
    /**
     * Every translation of this entry starts with a space so it can follow a number directly:
     * "1500" + " POINTS TILL NEXT RANK" gives "1500 POINTS TILL NEXT RANK". Keep the leading space
     * when editing any language.
     */
    public static final int L_POINTS_TILL_NEXT_RANK = 4;
    public static final int L_TOP_SCORE = 5;
    public static final int L_TOTAL_SCORE = 6;
    public static final int L_PLAYER_RANK = 7;
    public static final int L_CHALLENGES = 8;
    /**
     * The English, German, Spanish and Italian texts end in a colon and a space, so a value can be
     * appended as is: "COMPLETED: " + 12 gives "COMPLETED: 12". Index 10 (STARS) has the same
     * shape.
     */
    public static final int L_COMPLETED = 9;
    public static final int L_STARS = 10;
    /**
     * Each translation splits this label over two lines with \n. Dropping it would put the whole
     * label on a single line.
     */
    public static final int L_BUY_GYRONAUTPACK = 11;
    public static final int L_FAILED_UPDATE_POINTS = 12;
    public static final int L_SCORE = 13;
    public static final int L_NAME = 14;
    public static final int L_TOUCH_TO_CHANGE = 15;
    public static final int L_NEW_PERSONAL_BEST = 16;
    /**
     * Indices 12, 17 and 19 hold sentence-case text with normal punctuation, unlike the uppercase
     * labels around them. Translations keep that casing too.
     */
    public static final int L_WHAT_NAME = 17;
    /**
     * Starts with a space in all five languages, like index 4, so it reads correctly when appended
     * right after a rank position or other text.
     */
    public static final int L_IN_LOCAL_RANKING = 18;
    public static final int L_NEW_NICKNAME = 19;
    public static final int L_PLAYER_NICK_DEF = 20;
    /**
     * Index 21 is the first half of a two-part result line, and 22 or 24 is the second half. For
     * example "CHALLENGE" is followed by "COMPLETE!" or "FAILED!". The first half has no trailing
     * space and each second half carries its own punctuation.
     */
    public static final int L_CHALLENGE_COMP_P1 = 21;
    public static final int L_CHALLENGE_COMP_P2 = 22;
    public static final int L_POINTS = 23;
    /**
     * Numbered 24, after L_POINTS (23), so the two second halves of the result line are not
     * adjacent indices. Look them up by constant, not by offset from 22.
     */
    public static final int L_CHALLENGE_FAILED_P2 = 24;
    public static final int L_LOCAL_SCORES = 25;
    public static final int L_MARKET = 26;
    /**
     * The three pack lines, like 50 to 54, begin with a bullet character in every language. They
     * are separate entries, so the number of bullet lines shown is fixed by how many indices are
     * read, not by the text.
     */
    public static final int L_GPACK_DESC_1 = 27;
    public static final int L_GPACK_DESC_2 = 28;
    public static final int L_GPACK_DESC_3 = 29;
    public static final int L_GPACK_BOUGHT = 30;
    /**
     * Prices here and at index 55 are literal text, not computed. Changing a price means editing
     * that entry in all five tables. The Spanish entry at 31 differs from the others only by a
     * space before the dollar sign.
     */
    public static final int L_GPACK_PRICE = 31;
    /**
     * The rating sentence is built when the instance is created by concatenating
     * GYRO.nat.getStoreName() into it. The store name is fixed for the life of this instance even
     * if that call later returns something else.
     */
    public static final int L_RATING = 32;
    public static final int L_SURE = 33;
    /**
     * Index 34 is a title and 35 the long body shown with it. The body uses \n\n between
     * paragraphs and lines starting with "- " as a list, so any wrapping comes from those embedded
     * breaks.
     */
    public static final int L_GYRO_14_TITLE = 34;
    public static final int L_GYRO_14 = 35;
    public static final int L_GAME_MODE = 36;
    public static final int L_CHECKPOINT = 37;
    /**
     * The number 90 is written into each translation's text rather than inserted. Changing that
     * duration means editing this entry, and the time-attack texts that also spell out 90, in all
     * five languages.
     */
    public static final int L_CHECKPOINT_LOCKED_DESC = 38;
    public static final int L_VISIT_MARKET = 39;
    public static final int L_PAUSE = 40;
    public static final int L_CURRENT_SCORE = 41;
    public static final int L_RANK_UP = 42;
    public static final int L_UNLOCKED = 43;
    /**
     * English uses the same wording as settings entry 4. They are separate strings, so editing one
     * leaves the other unchanged.
     */
    public static final int L_8_BIT = 44;
    public static final int L_ACHIV_UNLOCKED = 45;
    public static final int L_TIME = 46;
    public static final int L_CURR_TIME = 47;
    public static final int L_LOCAL_TIMES = 48;
    /**
     * Padded with a space on both sides in every language, so it can sit between two values: "3" +
     * " BONUS " + "500" gives "3 BONUS 500".
     */
    public static final int L_BONUS = 49;
    public static final int L_CHPACK_DESC_1 = 50;
    public static final int L_CHPACK_DESC_2 = 51;
    /**
     * Indices 52 to 54 describe the all-in pack. Index 54 is the same text in all five languages,
     * and index 55 is its fixed price string.
     */
    public static final int L_ALLPACK_DESC_1 = 52;
    public static final int L_ALLPACK_DESC_2 = 53;
    public static final int L_ALLPACK_DESC_3 = 54;
    public static final int L_ALLPACK_PRICE = 55;
    /**
     * Ends with a space in every language so a number follows it directly: "TIER " + 2 gives "TIER
     * 2"; in German "STUFE 2".
     */
    public static final int L_TIER = 56;
    public static final int L_HELLO20_TITLE = 57;
    public static final int L_HELLO20_CONTENT = 58;
    /**
     * Plural heading at 59, distinct from the singular "GAME MODE" at 36. Both exist in every
     * table and must stay separate.
     */
    public static final int L_GAME_MODES = 59;
    public static final int L_PERFECT = 60;
    public static final int L_NEW_STUFF = 61;
    /**
     * Indices 62 and 63 are the highest, so each language's l table must hold at least 64 entries
     * for every constant to be readable without ArrayIndexOutOfBoundsException.
     */
    public static final int L_HELLO202_TITLE = 62;
    public static final int L_HELLO202_CONTENT = 63;
    /**
     * Language codes for the constructor, a number space separate from the string indices above
     * even though both are int. English is 0, German 2, Spanish 3, French 4, Italian 5. No
     * constant has the value 1. The compiler cannot tell the two kinds apart, so an index constant
     * passed as a code still selects whichever language shares its value.
     */
    public static final int L_ENG = 0;
    /**
     * Declared out of numeric order. Only the values decide which constructor case runs.
     */
    public static final int L_SPA = 3;
    public static final int L_GER = 2;
    public static final int L_FRE = 4;
    public static final int L_ITA = 5;
    /**
     * The //n markers give each entry's index and must stay in step with the constants above.
     * Entry 58 is several literals joined with +, so it is one element at index 58. Both GYRO.nat
     * calls run during field initialization; if GYRO.nat is null then, creating the instance
     * throws NullPointerException before any language is chosen.
     */
    private String[] L_ENGLISH = {"Do You want to enable " + GYRO.nat.nameOfAchivSystem() + " for online leaderboard and achievements?",//0
            "Are you sure you want to reset the checkpoint?",//1
            "Yes please",//2
            "No, thanks",//3
            " POINTS TILL NEXT RANK",//4
            "TOP SCORES",//5
            "TOTAL SCORE",//6
            "PLAYER RANK",//7
            "CHALLENGES",//8
            "COMPLETED: ",//9
            "STARS: ",//10
            "BUY THE GYRONAUT PACK\nTO UNLOCK",//11
            "Failed to update points",//12
            "SCORE:",//13
            "NAME:",//14
            "(TOUCH TO CHANGE)",//15
            "NEW PERSONAL BEST",//16
            "What's your name?",//17
            " IN LOCAL RANKING",//18
            "New nickname:",//19
            "PLAYER",//20
            "CHALLENGE",//21
            "COMPLETE!", //22
            " POINTS",//23
            "FAILED!", //24
            "LOCAL SCORES",//25
            "GYRO MARKET",//26
            "• REMOVE ADS",//27
            "• UNLOCK TIME ATTACK",//28
            "• UNLOCK COLOR SETS",//29
            "BOUGHT",//30
            "0,99$",//31
            "If You like GYRO, please consider giving it a rating on " + GYRO.nat.getStoreName() + "!",//32
            "Sure!",//33
            "Hi and welcome to GYRO 1.4!",//34
            "This version brings many new features and improvements:\n\n- Time Attack - new exciting game mode\n- Checkpoint system (replaces Pro Mode)\n- Player ranks and statistics\n- New color sets\n- Gameplay tweaks\n- Improved visuals\n- Gyro Market\n\nAnd more! Also, the game is now ad-supported - hope you understand this. If you like the game and want to support us, please consider visiting Gyro Market and purchasing the Gyronaut Pack.\n\nHope you enjoy the new stuff!\nOver & out :)",//35
            "GAME MODE",//36
            "START AT CHECKPOINT",//37
            "LOCKED - play for more than 90 seconds to unlock.\n\nYou can start playing at a checkpoint, 90 seconds before the end of your highest scored game.\n\nYou start with full energy and the highest multiplier you achieved during that session.",//38
            "VISIT GYRO MARKET\nTO UNLOCK",//39
            "PAUSE",//40
            "CURRENT SCORE:",//41
            "RANK UP!",//42
            "UNLOCKED",//43
            "8-BIT SOUND SET",//44
            "ACHIEVEMENT UNLOCKED",//45
            "TIME:",//46
            "CURRENT TIME:",//47
            "LOCAL TIMES",//48
            " BONUS ",//49
            "• UNLOCK HARDCORE",//50
            "• UNLOCK CHALLENGES",//51
            "• REMOVE ADS",//52
            "• OH GOD, SO MUCH FUN",//53
            "• 30% OFF! •",//54
            "1,99$",//55
            "TIER ",//56
            "Welcome to Gyro 2.0!",//57
            "New stuff:\n"
            + "-Hardcore Mode - the Ultimate Challenge!\n"
            + "-Challenges - test your skills in 48 challenges, including 8 special ones\n"
            + "-1 new Power-Up and 2 new Viruses\n"
            + "-Additional languages support\n"
            + "-Bugfixes and improvements\n"
            + "\nHave fun!", //58
            "GAME MODES",//59
            "PERFECT!",//60
            "New Stuff!",//61
            "Welcome to GYRO 2.0.2!",//62
            "New stuff:\n"};
    /**
     * Rank titles by position, fourteen per language in the same order, so a rank number from 0 to
     * 13 selects the matching title in every language. A larger rank index would fall off the end
     * of the array.
     */
    private String[] RANKS_ENGLISH = {"GYROPHYTE",
            "GYROMAN",
            "GYROTECHNIC",
            "GYRONAUT",
            "GYROMANTH",
            "GYRO-MATIC",
            "GYROMANIAC",
            "GYROSEER",
            "GYROVISOR",
            "GYROMASTER",
            "GYROPATH",
            "GYROPHILE",
            "THE CHOSEN",
            "THE CHEATER"};
    /**
     * Entry 0 reads as the screen heading and entries 1 to 13 as labels. All five languages list
     * them in the same order and count, so one index names the same statistic everywhere.
     */
    private String[] STATS_ENGLISH = {"PLAYER STATS",
            "TOTAL TIME PLAYED",
            "ARCADE GAMES",
            "TIME ATTACK GAMES",
            "HARDCORE GAMES",
            "CHALLENGES COMPL.",
            "CHALLENGE STARS",
            "CHALLENGE PERFECTS",
            "HIGHEST MULTIPLIER",
            "LONGEST COMBO",
            "BALLS COLLECTED",
            "BALLS MISMATCHED",
            "P-UPS COLLECTED",
            "VIRUSES NEUTRALIZED"};
    /**
     * Credits lines in display order. Some entries embed \n\n followed by the next heading, so a
     * single element can carry the end of one block, a blank line and the start of the next. Only
     * the headings differ between languages; the other entries are the same text in all five
     * tables.
     */
    private String[] CREDITS_ENGLISH = {"A GAME BY",
            "TINKERHOUSE STUDIO",
            "TINKERHOUSE.EXAMPLE\n\nPUBLISHED BY",
            "BLUE HARBOR S.A.",
            "BLUEHARBOR.EXAMPLE\n\nGAME DESIGN, GFX & SOUND",
            "JAN KOWALSKI",
            "PROGRAMMING",
            "ADAM NOWAK",
            "FACEBOOK",
            "SUPPORT",
            "HQ@TINKERHOUSE.EXAMPLE",
            "© TINKERHOUSE STUDIO 2012",
            "GYRO",
            "V 2.0"};
    /**
     * Names of the eight colour sets, in a position order that every language repeats. A colour
     * set's index picks its name here.
     */
    private String[] FAN_COLOURS_ENGLISH = {"GYRO",
            "CLASSIC",
            "CHROMIUM",
            "VELVET",
            "DOODLE",
            "PLASTIC",
            "CANDY",
            "RGB"};
    /**
     * Six tutorial messages. Entries 3 and 4 give the same hint in two phrasings, so both
     * positions exist in every language and must both be translated.
     */
    private String[] CLASSIC_TUTORIAL_ENGLISH = {"WELCOME TO GYRO.\n\nUSE THE TOUCH SCREEN\nTO CONTROL THE WHEEL.", //0
            "MATCH COLORS.\nCOLLECT POWER-UPS.\nNEUTRALIZE VIRUSES.",
            "GOOD LUCK!",
            "YOU CAN ALSO USE\nTHE CONTROL BAR FOR\nHIGH-SENSITIVITY STEERING.",
            "FROM NOW ON, YOU CAN\nALSO USE THE CONTROL BAR\nFOR HIGH-SENSITIVITY STEERING.",
            "HAVE FUN!"};
    /**
     * Forty-six notifications, with //12, //21 and //37 marking positions to check alignment.
     * Entries 43 and 44 are singular and plural padded with spaces. Entry 45 follows a number
     * directly: "30" + "K POINTS" gives "30K POINTS", while Spanish " MIL PUNTOS" brings its own
     * leading space and gives "30 MIL PUNTOS".
     */
    private String[] CLASSIC_NOTIF_ENGLISH = {"SHIELD", //0
            "OVERCLOCK",
            "UNDERCLOCK",
            "BALL RUSH",
            "STEERING LOCK",
            "INVERSE STEERING",
            "DEFENDER DRONES",
            "NEW PERSONAL BEST!",
            "ENERGY CRITICAL",
            "KEEP ROLLING!",
            "DOING GOOD!",
            "DOING GREAT!",
            "GREAT!", //12
            "AMAZING!",
            "INCREDIBLE!",
            "IT'S OVER 9000!",
            "DOING GOOD!",
            "GOOD START!",
            "NICE!",
            "KEEP ROLLING!",
            "NICE ONE!",
            "GREAT!", //21
            "DOING GREAT!",
            "DON`T STOP!",
            "IMPRESSIVE!",
            "AMAZING!",
            "KEEP IT UP!",
            "SPECTACULAR!",
            "MONSTER KILL!",
            "OUTSTANDING!",
            "INSANE!",
            "SICK!",
            "INSANE!",
            "ARE YOU ASIAN?!",
            "THIS IS MADNESS!!",
            "IMPOSSIBRU!!",
            "IT`S OVER 9000!!!",
            ". . .", //37
            "NO-LIFE",
            "CHECKPOINT LOADED",
            "FLUCTUATION",
            "FIELD AMPLIFICATION",
            "FIELD COMPRESSION",
            " MINUTE! ",
            " MINUTES! ",
            "K POINTS"};
    /**
     * A single message. Every language's version also has exactly one element, so index 0 is the
     * only valid position.
     */
    private String[] TIMEATTACK_TUTORIAL_ENGLISH = {"SCORE AS HIGH AS POSSIBLE\nWITHIN 90 SECONDS!"};
    /**
     * Entry 0 ends with a space in every language so further text can be appended to it.
     */
    private String[] TIMEATTACK_NOTIF_ENGLISH = {"OVERTIME! ",//0
            "NEW PERSONAL BEST!"};
    /**
     * Seventeen entries indexed by the //n markers. Entries 13 to 15 form a question with two
     * answers. Entries 11 and 12 read as one sentence with something placed between them, so both
     * parts are edited together. Entry 4 is the same English text in all five languages.
     */
    private String[] TIMEATTACK_FOR_FREE_ENGLISH = {"unlock",//0
            "for free!",//1
            "TOUCH TO LEARN MORE",//2
            "FILL THE GYROMETER\nBY PERFORMING THE\nFOLLOWING ACTIONS:",//3
            "WATCH AD",//4
            "LIKE TS ON FACEBOOK",//5
            "LIKE VG ON FACEBOOK",//6
            "RATE GAME",//7
            "INVITE BY E-MAIL",//8
            "DO 50 PUSH-UPS",//9
            "GYRO IS AWSUM!",//10
            "Check out this cool game I'm playing called GYRO and try to beat my high score - ",//11
            " points!\n\nhttps://play.google.com/store/apps/details?id=com.example.gyro",//12
            "Are you sure you performed 50 pushups?",//13
            "Yup!",//14
            "Not yet",//15
            "UNLOCKED"};//16
    /**
     * Eight settings labels in a fixed order. The last one contains \n and so shows on two lines.
     */
    private String[] SETTINGS_ENGLISH = {"SOUND", "VIBRATION", "INVERSE GAME SCREEN", "STEERING BAR SENSITIVITY", "8-BIT SOUND SET", "COLOR SETS", "CREDITS", "SCORE 30.000 IN ARCADE MODE\nTO UNLOCK"};
    /**
     * Four help pages in this order: challenges, arcade, time attack, hardcore. Each begins with a
     * {b}...{/b} title. The arcade page carries {y}...{/y} and numbered {n}...{/n} pairs whose
     * numbers appear in the same order in every language. Translations must leave every brace tag
     * exactly as written.
     */
    private String[] HELP_ENGLISH = {"{b}Challenges{/b}This mode consists of 48 various challenges, including 8 special ones, DIVIDED into 4 tiers with increasing difficulty.\n\n"
            + "Each challenge lasts for a fixed amount of time. The longer you survive, the more stars you get.\n\n"
            + "Each star boosts your general game rank with an amount of points depending on the challenge difficulty.\n\n"
            + "You also get a 'perfect' rating and bonus points if you finish a challenge without mismatching a single ball.",
            "{b}Arcade{/b}In Arcade Mode, your goal is to get as many points as possible before running out of energy. "
            + "Collect the incoming balls by matching colors. Collecting Power-ups will help you along the way. Watch out for viruses{Vaaaaa}- if you mismatch a color of a virus, something nasty will happen.\n\n"
            + "{y}POWER-UPS{/y}{8}- Creates a blastwave, collecting all visible balls{/8}{2}- Protects the wheel from mismatched balls for 10 seconds{/2}{11}- Creates 3 defender drones, helping you collect incoming balls for 10 seconds{/11}{4}- Slows down time for 10 seconds{/4}{27}- decreases the wheel size for 10 seconds{/27}\n"
            + "{y}VIRUSES{/y}{5}- Increases the number of incoming balls for 10 seconds{/5}{10}- Inverts steering for 10 seconds{/10}{7}- Locks steering for 10 seconds{/7}{3}- Speeds up time for 10 seconds{/3}{26}- increases the wheel size for 10 seconds{/26}{28}- disrupts the colors balance for 10 seconds{/28}\n"
            + "Good luck!",
            "{b}Time Attack{/b}In Time Attack Mode, your goal is to collect as many points as possible within 90 seconds.\nGame difficulty changes according to your multiplier, so the better you play, the tougher it gets!\n\n"
            + "When you run out of time, you get a bonus amount of seconds equal to your multiplier.\n\nThere are no power-ups or viruses in Time Attack Mode.",
            "{b}HARDCORE{/b}In hardcore mode, your goal is to stay alive as long as possible.\n"
            + "if you mismatch a color of a ball or hit one of the gray death zones, you loose.\n\n"
            + "Instead of points, the amount of time you survived is saved on the leaderboard. The timer starts when you collect the first ball.\n\n"
            + "You also get bonus points which boost your general game rank when you reach certain time checkpoints.\n"
            + "However, these checkpoints do not function as save points.\n\n"
            + "There are no power-ups or viruses in hardcore mode."};
    /**
     * Names of the eight special challenges. Every language lists eight, in matching order.
     */
    private String[] CHALL_ENGLISH = {"DOUBLE FEATURE",
        "TOUCH SENSITIVE",
        "TINKERHOUSE SAYS",
        "MASTERMIND",
        "THREE-FIELD ROTATION",
        "DECEPTION",
        "FLOWER POWER",
        "THE MARATHON"};
    /**
     * Same positions as the English table. The trailing comma after the last literal is legal Java
     * and adds no element, so the table still ends at index 63. This version marks only indices 0
     * to 57 with //n, so the later entries are found by counting on from there.
     */
    private String[] L_GERMAN = {"Möchtest du " + GYRO.nat.nameOfAchivSystem() + " für Online-Bestenlisten und -Erfolge aktivieren?",//0
            "Willst du diesen Checkpoint wirklich zurücksetzen?",//1
            "Ja bitte",//2
            "Nein danke",//3
            " PUNKTE ZUM NÄCHSTEN RANG",//4
            "SPITZENPUNKTE",//5
            "GESAMTPUNKTE",//6
            "SPIELERRANG",//7
            "HERAUSFOR.",//8
            "BEENDET: ",//9
            "STERNE: ",//10
            "KAUFE DAS GYRONAUT\nPAKET FÜR",//11
            "Punkte nicht aktualisiert",//12
            "PUNKTE:",//13
            "NAME:",//14
            "(ZUM ÄNDERN BERÜHREN)",//15
            "PERSÖNL. BESTLEISTUNG",//16
            "Wie heißt du?",//17
            " LOKALE RANGLISTE",//18
            "Neuer Nickname:",//19
            "SPIELER",//20
            "HERAUSFOR.",//21
            "BEENDET!", //22
            " PUNKTE",//23
            "FEHLGESCHLAGEN!", //24
            "LOKALE PUNKTE",//25
            "GYRO-MARKT",//26
            "• KEINE WERBUNG",//27
            "• ZEITANGRIFF FREISCH.",//28
            "• FARBSETS FREISCH.",//29
            "GEKAUFT",//30
            "0,99$",//31
            "Wenn du GYRO magst, dann bewerte es bitte auf " + GYRO.nat.getStoreName() + "!",//32
            "Sicher!",//33
            "Willkommen zu GYRO 1.4!",//34
            "Diese Version beinhaltet viele neue Funktionen und Verbesserungen:\n\n- Zeitangriff – neuer aufregender Spielmodus\n- Checkpoint-System (ersetzt Profimodus)\n- Spielerrang und Statistiken\n- Neue Farbsets\n- Spieloptimierungen\n- Verbesserte Grafik\n- GYRO-MARKT\n\nUnd mehr! Das Spiel enthält jetzt Werbung – das verstehst du hoffentlich. Wenn du das Spiel magst und uns unterstützen möchtest, besuche bitte den Gyro-Markt und kaufe das Gyronaut-Paket.\n\nHoffentlich magst du die neuen Sachen!\nOver & out :)",//35
            "SPIELMODUS",//36
            "BEGINNE AM CHECKPOINT",//37
            "GESPERRT – zum Freischalten mehr als 90s spielen.\n\nDu kannst am Checkpoint 90 Sekunden vor Ende deines besten Spiels beginnen.\n\nDu beginnst mit voller Energie und dem höchsten Multiplikator, den du in diesem Spiel erreicht hast.",//38
            "BESUCHE GYRO\nMARKT FÜR",//39
            "PAUSE",//40
            "AKTUELLE PUNKTE:",//41
            "AUFSTIEG!",//42
            "FREIGESCHALTET",//43
            "8-BIT SOUNDSET",//44
            "ERFOLG FREIGESCHALTET",//45
            "ZEIT:",//46
            "AKTUELLE ZEIT:",//47
            "LOKALE ZEITEN",//48
            " BONUS ",//49
            "• HARDCORE FREISCH.",//50
            "• HERAUSFOR. FREISCH.",//51
            "• KEINE WERBUNG",//52
            "ALLES FREISCHALTEN!",//53
            "• 30% OFF! •",//54
            "1,99$",//55
            "STUFE ",//56
            "Willkommen zu Gyro 2.0!",//57
            "Neu:\n"
            + "- Hardcore-Modus: Voll am Limit!\n"
            + "- Herausforderungen: 48 Herausforderungen, davon 8 spezielle\n"
            + "- 1 neues Power-Up und 2 neue Viren\n"
            + "– Weitere Sprachen\n"
            + "-Bugfixes und Verbesserungen\n"
            + "\nViel Spaß!",
            "SPIELMODI",
            "PERFEKT!",
            "Neue Sachen!",
            "Welcome to GYRO 2.0.2!",
            "New stuff:\n",};
    /**
     * Fourteen titles in the same order as the English ranks, so rank indices 0 to 13 stay
     * aligned.
     */
    private String[] RANKS_GERMAN = {"GYROPHYT",
            "GYROMANN",
            "GYROTECHNIKER",
            "GYRONAUT",
            "GYROMANE",
            "GYRO-MATISCH",
            "GYROMANIE",
            "GYROSEHER",
            "GYROVISOR",
            "GYROMEISTER",
            "GYROPATH",
            "GYROPHIL",
            "DER ERWÄHLTE",
            "DER CHEATER"};
    private String[] STATS_GERMAN = {"SPIELERSTATISTIK",
            "GESAMTSPIELZEIT",
            "ARCADE-SPIELE",
            "TIME ATTACK-SPIELE",
            "HARDCORE-SPIELE",
            "ABGES. HERAUSFOR.",
            "HERAUSF.-STERNE",
            "PERFEKTE HERAUSFO.",
            "HÖCHSTER MULTIP.",
            "LÄNGSTE KOMBO",
            "GESAMM. BÄLLE",
            "FALSCHE BÄLLE",
            "GESAMMELTE P-UPS",
            "NEUTRALI. VIREN"};
    private String[] CREDITS_GERMAN = {"EIN SPIEL VON",
            "TINKERHOUSE STUDIO",
            "TINKERHOUSE.EXAMPLE\n\nHERAUSGEGEBEN VON",
            "BLUE HARBOR S.A.",
            "BLUEHARBOR.EXAMPLE\n\nSPIEL-DESIGN, GFX & SOUND",
            "JAN KOWALSKI",
            "PROGRAMMIERUNG",
            "ADAM NOWAK",
            "FACEBOOK",
            "SUPPORT",
            "HQ@TINKERHOUSE.EXAMPLE",
            "© TINKERHOUSE STUDIO 2012",
            "GYRO",
            "V 2.0"};
    private String[] FAN_COLOURS_GERMAN = {"GYRO",
            "KLASSISCH",
            "CHROMIUM",
            "SAMT",
            "DOODLE",
            "PLASTIK",
            "BONBON",
            "RGB"};
    private String[] CLASSIC_TUTORIAL_GERMAN = {"WILLKOMMEN ZU GYRO.\n\nVERWENDE DEN TOUCHSCREEN,\nUM DAS RAD ZU STEUERN.", //0
            "ORDNE FARBEN ZU.\nSAMMLE POWERUPS.\nNEUTRALISIERE VIREN.",
            "VIEL GLÜCK!",
            "DU KANNST AUCH\nDIE STEUERLEISTE ZUR\nPRÄZISEN STEUERUNG NUTZEN.",
            "AB JETZT KANNST DU\nAUCH DIE STEUERLEISTE\nZUR PRÄZISEN STEUERUNG NUTZEN.",
            "VIEL SPASS!"};
    private String[] CLASSIC_NOTIF_GERMAN = {"SCHILD", //0
            "ÜBERTAKTUNG",
            "UNTERTAKTUNG",
            "BALLRAUSCH",
            "STEUERUNG GESPERRT",
            "UMKEHRSTEUERUNG",
            "VERTEIDIGERDRONEN",
            "PERSÖNL. BEST. !",
            "ENERGIEKRITISCH",
            "AM BALL BLEIBEN!",
            "LÄUFT GUT!",
            "LÄUFT SUPER!",
            "SUPER!", //12
            "TOLL!",
            "UNGLAUBLICH!",
            "ÜBER 9.000!",
            "LÄUFT GUT!",
            "GUTER START!",
            "GUT!",
            "AM BALL BLEIBEN!",
            "GUT GEMACHT!",
            "SUPER!", //21
            "LÄUFT SUPER!",
            "NICHT AUFHÖREN!",
            "IMPOSANT!",
            "TOLL!",
            "WEITER SO!",
            "SPEKTAKULÄR!",
            "MONSTER-KILL!",
            "HERVORRAGEND!",
            "IRRE!",
            "COOL!",
            "IRRE!",
            "BIST DU ASIATE?",
            "VERRÜCKT!!",
            "UNMÖGLICH!!",
            "ÜBER 9.000!!!",
            ". . .", //37
            "KEIN LEBEN",
            "CHECKPOINT GELADEN",
            "FLUKTUATION",
            "FELDVERSTÄRKUNG",
            "FELDKOMPRIMIERUNG",
            " MINUTE! ",
            " MINUTEN! ",
            "K PUNKTE"};
    private String[] TIMEATTACK_TUTORIAL_GERMAN = {"ERZIELE MÖGLICHST VIELE PUNKTE\nIN 90 SEKUNDEN!"};
    private String[] TIMEATTACK_NOTIF_GERMAN = {"VERLÄNGERUNG! ",//0
            "PERSÖNL. BESTLEISTUNG!"};
    /**
     * The sentence split between entries 11 and 12 falls at a different word than in English: the
     * German verb sits at the start of entry 12. Each language chooses its own split, as long as
     * the text reads when something is placed between the two entries.
     */
    private String[] TIMEATTACK_FOR_FREE_GERMAN = {"freisch.",//0
            "gratis!",//1
            "FÜR MEHR INFO BERÜHREN",//2
            "FÜLLE DEN GYROMETER\nMIT DEN\nFOLGENDEN AKTIONEN:",//3
            "WATCH AD",//4
            "TS AUF FB MÖGEN",//5
            "VG AUF FB MÖGEN",//6
            "SPIEL BEWERTEN",//7
            "E-MAIL-EINLADUNG",//8
            "MACHE 50 PUSH-UPS",//9
            "GYRO IST TOLL!",//10
            "Sieh dir dieses tolle Spiel namens GYRO an und versuche meine Highscore zu - ",//11
            "schlagen!\n\nhttps://play.google.com/store/apps/details?id=com.example.gyro",//12
            "Möchtest du wirklich 50 Push-Ups machen?",//13
            "Jep!",//14
            "Nein",//15
            "FREIGESCHALTET"};//16
    /**
     * Eight labels matching the English settings positions. The last is split by \n like the
     * English one.
     */
    private String[] SETTINGS_GERMAN = {"SOUND", "VIBRATION", "UMGEKEHRTER BILD.", "PRÄZISION DER STEUER.", "8-BIT SOUNDSET", "FARBSETS", "CREDITS", "ERZIELE 30.000 IM ARCADE\nMODUS FÜR"};
    /**
     * The same four help pages in the same order, with the brace tags unchanged from the English
     * entries.
     */
    private String[] HELP_GERMAN = {"{b}Herausfor.{/b} Dieser Modus hat 48 Herausforderungen, darunter 8 spezielle, die auf je 4 zunehmend schwierigere Stufen verteilt sind.\n\n"
            + "Jede Herausforderung hat ein Zeitlimit. Je länger man überlebt, desto mehr Sterne.\n\n"
            + "Durch jeden Stern wird der Spielrang mit Punkten je nach Herausforderungsschwierigkeit gesteigert.\n\n"
            + "Es gibt auch eine 'perfekte' Wertung und Bonuspunkte für fehlerfreie Abschlüsse.",
            "{b}Arcade{/b}Im Arcade-Modus musst du möglichst viele Punkte erreichen, bevor deine Energie verbraucht ist. "
            + "Ordne die Bälle den richtigen Farben zu."
            + "Sammle Powerups, die dir im Spiel helfen werden. Achte auf Viren{Vaaaaa}- wenn du die Farbe eines Virus falsch zuordnest, passiert etwas Übles.\n\n"
            + "{y}POWERUPS{/y}{8}- Erzeugt eine Druckwelle, sammelt alle sichtbaren Bälle{/8}{2}- Schütz das Rad für 10 Sekunden vor falschen Bällen{/2}{11}- Erzeugt 3 Verteidigerdronen, die dir für 10 Sekunden beim Bällesammeln helfen{/11}{4}- Verlangsamt Zeit für 10 Sekunden{/4}{27}- Verringert für 10 Sekunden die Radgröße{/27}\n"
            + "{y}VIREN{/y}{5}- Erhöht für 10 Sekunden die Zahl der nahenden Bälle{/5}{10}- Kehrt Steuerung für 10 Sekunden um{/10}{7}- Sperrt Steuerung für 10 Sekunden{/7}{3}- Beschleunigt Zeit für 10 Sekunden{/3}{26}- Vergrößert das Rad für 10 Sekunden{/26}{28}- Stört die Farbbalance für 10 Sekunden{/28}\n"
            + "Viel Glück!",
            "{b}Time Attack{/b}Im Time Attack-Modus musst du möglichst viele Punkte in 90 Sekunden sammeln.\nDie Schwierigkeit ändert sich je nach Multiplikator. Je besser du spielst, umso schwieriger wird es!\n\n"
            + "Wenn deine Zeit abläuft, erhältst du zusätzliche Sekunden entsprechend deines Multiplikators.\n\n"
            + "Im Time Attack-Modus gibt es keine Powerups oder Viren.",
            "{b}HARDCORE{/b} Beim Hardcore-Modus muss man möglichst lange überleben.\n"
            + "Durch eine falsche Farbe oder Treffen der grauen Todeszone ist es vorbei.\n\n"
            + "Statt Punkten wird in der Rangliste die Überlebenszeit gespeichert. Die Zeit läuft, sobald die erste Kugel gesammelt wurde.\n\n"
            + "Es gibt für das Erreichen von Zeitkontrollpunkten auch Bonuspunkte, die den Spielrang verbessern.\n\n"
            + "Es gibt im Hardcore-Modus keine Power-Ups oder Viren."};
    private String[] CHALL_GERMAN = {"DOPPELT GEMOPPELT",
        "SANFTE BERÜHRUNG",
        "DIE TS SPRICHT",
        "SUPERHIRN",
        "DREI-FELDER-ROTATION",
        "TÄUSCHUNG",
        "FLOWER POWER",
        "DER MARATHON"};
    /**
     * The Spanish tables, apart from the challenge names, have no access modifier, so they are
     * package-private. Other classes in pl.wellafen.sub can read them directly, bypassing the
     * constructor's selection. The trailing comma adds no element.
     */
    String[] L_SPANISH = {"¿Deseas activar " + GYRO.nat.nameOfAchivSystem() + " para consultar la clasificación y los logros en línea?",//0
            "¿Seguro que quieres restablecer el punto de guardado?",//1
            "Sí, por favor.",//2
            "No, gracias.",//3
            " PUNTOS HASTA EL SIGUIENTE NIVEL",//4
            "MEJORES PUNTUACIONES",//5
            "PUNTUACIÓN TOTAL",//6
            "NIVEL DEL JUGADOR",//7
            "RETOS",//8
            "COMPLETADOS: ",//9
            "ESTRELLAS: ",//10
            "COMPRA EL PACK GYRONAUTA\nPARA DESBLOQUEARLO",//11
            "No se ha podido actualizar la puntuación",//12
            "PUNTUACIÓN:",//13
            "NOMBRE:",//14
            "(TOCA PARA CAMBIAR)",//15
            "NUEVO RÉCORD PERSONAL",//16
            "¿Cómo te llamas?",//17
            " EN EL RANKING LOCAL",//18
            "Nuevo apodo:",//19
            "JUGADOR",//20
            "RETO",//21
            "¡COMPLETADO!",//22
            " PUNTOS",//23
            "¡FALLASTE!",//24
            "PUNTUACIONES LOCALES",//25
            "GYROMERCADO",//26
            "• ELIMINAR PUBLICIDAD",//27
            "• DESBL. ATAQUE TEMP.",//28
            "• DESBL. SERIES DE COL.",//29
            "COMPR.",//30
            "0,99 $",//31
            "Si te gusta GYRO, !podrías valorarlo en " + GYRO.nat.getStoreName() + "!",//32
            "¡Claro!",//33
            "¡Hola, te damos la bienvenida a GYRO 1.4!",//34
            "En esta versión hay muchas funciones nuevas y mejoras:\n\n- Time Attack: un emocionante modo de juego nuevo\n- Sistema de puntos de guardado (sustituye al modo Pro)\n- Nivel y estadísticas del jugador\n- Nuevas series de colores\n- Pequenas mejoras en la dinámica del juego\n- Gráficos mejorados\n- Gyromercado\n\n¡Y mucho más! Además, ahora el juego contiene publicidad... Esperamos que lo comprendas. Si te gusta el juego y quieres apoyarnos, piensa en visitar el Gyromercado y hacerte con el pack Gyronauta.\n\n¡Esperamos que disfrutes de las novedades!\nCambio y corto :)",//35
            "MODO DE JUEGO",//36
            "PUNTO DE GUARDADO",//37
            "BLOQUEADO - Juega durante más de 90 segundos para desbloquearlo.\n\nPuedes empezar a jugar en un punto de guardado, 90 segundos antes del final de la partida en la que hayas obtenido una mayor puntuación.\n\nComenzarás con la energía al máximo y el multiplicador más elevado que lograras durante esa sesión.",//38
            "VISITA EL GYROMERCADO\nPARA DESBLOQUEARLO",//39
            "PAUSA",//40
            "PUNTUACIÓN ACTUAL:",//41
            "¡+1 NIVEL!",//42
            "DESBLOQUEADO",//43
            "SONIDO DE 8 BITS",//44
            "LOGRO DESBLOQUEADO",//45
            "TIEMPO:",//46
            "TIEMPO ACTUAL:",//47
            "TIEMPOS LOCALES",//48
            " BONUS ",//49
            "• DESBLOQ. HARDCORE",//50
            "• DESBLOQ. DESAFÍOS",//51
            "• ELIM. PUBL.",//52
            "¡DESBLOQUEAR TODO!",//53
            "• 30% OFF! •",//54
            "1,99$",//55
            "NIVEL ",//56
            "¡Bienvenido a Gyro 2.0!",//57
            "Novedades:\n-Modo Hadcore: ¡el desafío definitivo!\n-Challenges: demuestra tus habilidades en 48 desafíos, incluyendo 8 especiales\n-1 nuevo potenciador y 2 nuevos virus\n-Compatible con otros idiomas\n-Nuevas mejoras y correción de errores\n\n¡A divertirse!",//58
            "MODOS DE JUEGO",//59
            "¡PERFECTO!",//60
            "Novedades",//61
            "Welcome to GYRO 2.0.2!",
            "New stuff:\n",};
    /**
     * Fourteen rank titles laid out like the other languages' rank tables. Index 13 is the last
     * valid rank.
     */
    String[] RANKS_SPANISH = {"GYRÓFITO",
        "GYROMAN",
        "GYROTÉCNICO",
        "GYRONAUTA",
        "GYROMANTE",
        "GYROMÁTICO",
        "GYROMANÍACO",
        "GYROVIDENTE",
        "GYROVISOR",
        "GYROMAESTRO",
        "GYRÓPATA",
        "GYRÓFILO",
        "EL ELEGIDO",
        "EL TRAMPOSO"};
    String[] STATS_SPANISH = {"ESTADÍSTICAS",
        "TIEMPO TOTAL JUG.",
        "PARTIDAS ARCADE",
        "PARTIDAS TIME ATTACK",
        "PARTIDAS HARDCORE",
        "DESAFÍOS COMPL.",
        "ESTRELLAS DEL DESAF.",
        "DESAFÍOS PERF.",
        "MAYOR MULTIPLICADOR",
        "MAYOR COMBO",
        "BOLAS REUNIDAS",
        "BOLAS FALLADAS",
        "POTENCIADORES",
        "VIRUS NEUTRALIZADOS"};
    String[] CREDITS_SPANISH = {"UN JUEGO DE",
        "TINKERHOUSE STUDIO",
        "TINKERHOUSE.EXAMPLE\n\nDISTRIBUIDO POR",
        "BLUE HARBOR S.A.",
        "BLUEHARBOR.EXAMPLE\n\nDISENO, EFECTOS Y SONIDO",
        "JAN KOWALSKI",
        "PROGRAMACIÓN",
        "ADAM NOWAK",
        "FACEBOOK",
        "SOPORTE",
        "HQ@TINKERHOUSE.EXAMPLE",
        "© TINKERHOUSE STUDIO 2012",
        "GYRO",
        "V 2.0"};
    String[] FAN_COLOURS_SPANISH = {"GYRO",
        "CLÁSICO",
        "CROMIUM",
        "TERCIOPELO",
        "DOODLE",
        "PLÁSTICO",
        "CARAMELO",
        "RGB"};
    String[] CLASSIC_TUTORIAL_SPANISH = {"BIENVENIDO A GYRO.\n\nUSA LA PANTALLA TÁCTIL\nPARA CONTROLAR LA RUEDA.", //0
        "RELACIONA COLORES.\nREÚNE POTENCIADORES.\nNEUTRALIZA VIRUS.",
        "¡SUERTE!",
        "TAMBIÉN PUEDES USAR\nLA BARRA DE CONTROL PARA\nLOGRAR MÁS SENSIBILIDAD.",
        "A PARTIR DE AHORA PUEDES\nUSAR LA BARRA DE CONTROL\nPARA LOGRAR MÁS SENSIBILIDAD.",
        "¡QUE TE DIVIERTAS!"};
    String[] CLASSIC_NOTIF_SPANISH = {"ESCUDO", //0
        "ACELERACIÓN",
        "RALENTIZACIÓN",
        "OLA DE BOLAS",
        "CONTROL BLOQUEADO",
        "CONTROL INVERTIDO",
        "DRONES DEFENSIVOS",
        "¡NUEVO RÉCORD PERS.!",
        "ENERGÍA BAJA",
        "¡NO PARES!",
        "¡SIGUE ASÍ!",
        "¡BIEN!",
        "¡MUY BIEN!", //12
        "¡ALUCINANTE!",
        "¡INCREÍBLE!",
        "¡MÁS DE 9000!",
        "¡VAS BIEN!",
        "¡BUEN COMIENZO!",
        "¡BIEN!",
        "¡NO PARES!",
        "¡QUÉ BONITO!",
        "¡GENIAL!", //21
        "¡MUY BIEN!",
        "¡SIGUE ASÍ!",
        "¡IMPRESIONANTE!",
        "¡ALUCINANTE!",
        "¡QUE NO DECAIGA!",
        "¡ESPECTACULAR!",
        "¡BRUTAL!",
        "¡EXCEPCIONAL!",
        "¡DE LOCOS!",
        "¡QUÉ LOCURA!",
        "¡DE LOCOS!",
        "¡QUÉ MÁQUINA!",
        "¡¡ESTO ES LA LOCURA!!",
        "¡¡NO ME LO CREO!!",
        "¡¡¡MÁS DE 9000!!!",
        ". . .", //37
        "DE OTRO MUNDO",
        "PUNTO DE GUARDADO",
        "FLUCTUACIÓN",
        "AMPLIF. DE CAMPO",
        "COMP. DE CAMPO",
        " ¡MINUTO! ",
        " ¡MINUTOS! ",
        " MIL PUNTOS"};
    String[] TIMEATTACK_TUTORIAL_SPANISH = {"¡PUNTÚA LO MÁXIMO POSIBLE\nEN 90 SEGUNDOS!"};
    String[] TIMEATTACK_NOTIF_SPANISH = {"¡TIEMPO EXTRA! ",//0
        "¡NUEVO RÉCORD PERSONAL!"};
    String[] TIMEATTACK_FOR_FREE_SPANISH = {"desbloquear",//0
        "gratis!",//1
        "TOCA PARA SABER MÁS",//2
        "LLENA EL\nGYRÓMETRO CON LAS\nACCIONES SIGUIENTES:",//3
        "WATCH AD",//4
        "COMO TS EN FB",//5
        "COMO VG EN FB",//6
        "VALORAR EL JUEGO",//7
        "INVITAR POR E-MAIL",//8
        "HAZ 50 FLEXIONES",//9
        "¡GYRO MOLA MAZO!",//10
        "Échale un vistazo a este juego que me ha viciado. Se llama GYRO. A ver si bates mi récord:",//11
        "¡puntos!\n\nhttps://play.google.com/store/apps/details?id=com.example.gyro",//12
        "¿Seguro que has hecho 50 flexiones?",//13
        "¡Síp!",//14
        "Aún no",//15
        "DESBLOQUEADO"};//16
    /**
     * One label per line, eight entries in the same order as the English settings.
     */
    String[] SETTINGS_SPANISH = {"SONIDO",
        "VIBRACIÓN",
        "INV. PANTALLA DEL JUEGO",
        "SENSI. BARRA DE CONTROL",
        "SONIDO 8 BITS",
        "SERIES DE COLORES",
        "CRÉDITOS",
        "CONSIGUE 30.000 PUNTOS EN\nMODO ARCADE PARA DESBL."};
    String[] HELP_SPANISH = {"{b}Desafíos{/b}Este modo consta de 48 diferentes desafíos, incluyendo 8 especiales, divididos en 4 niveles de dificultad creciente.\n\n"
        + "Cada desafío dura una cierta cantidad de tiempo. Cuanto más tiempo sobrevivas, más estrellas conseguirás.\n\n"
        + "Cada estrella aumenta tu posición general en el juego con una cantidad de puntos dependiendo de la dificultad del desafío.\n\n"
        + "Consigue una puntuación perfecta y puntos de bonus terminando un desafío sin fallar una bola.",
        "{b}Arcade{/b}En el modo Arcade, tu meta consiste en reunir todos los puntos que puedas antes de quedarte sin energía. "
        + "Relaciona colores para hacerte con las bolas que se te acercan."
        + "Recopilar potenciadores te ayudará mucho. Cuidado con los virus{Vaaaaa}- si relacionas mal el color de un virus, algo desagradable sucederá.\n\n"
        + "{y}POTENCIADORES{/y}{8}- Crea una onda expansiva que recopila todas las bolas visibles{/8}{2}- Protege la rueda de bolas mal recogidas durante 10 segundos{/2}{11}- Crea 3 drones defensivos que te ayudarán a reunir bolas durante 10 segundos{/11}{4}- Ralentiza el tiempo durante 10 segundos{/4}{27}- Disminuye el tamano de la rueda durante 10 segundos{/27}\n"
        + "{y}VIRUS{/y}{5}- Aumenta el número de bolas durante 10 segundos{/5}{10}- Invierte el control de la rueda durante 10 segundos{/10}{7}- Bloquea el manejo de la rueda durante 10 segundos{/7}{3}- Acelera el tiempo durante 10 segundos{/3}{26}- Aumenta el tamano de la rueda durante 10 segundos{/26}{28}- Trastoca el equilibrio de colores durante 10 segundos{/28}\n"
        + "¡Suerte!",
        "{b}Time Attack{/b}En el modo Time Attack, tu objetivo es conseguir todos los puntos que puedas en 90 segundos.\nLa dificultad varía según tu multiplicador, así que, cuanto mejor juegues, ¡más difícil será!\n\n"
        + "Cuando se agote el tiempo, obtendrás una cantidad de segundos de bonificación que se corresponderá con tu multiplicador.\n\n"
        + "En el modo Time Attack no hay potenciadores ni virus.",
        "{b}HARDCORE{/b}En modo Hardcore tu objetivo es permancer con vida el mayor tiempo que puedas.\n"
        + "Si fallas una bola o golpeas una las zonas grises de la muerte, pierdes.\n\n"
        + "En vez de puntos, la cantidad de tiempo que sobrevivas será publicado en los marcadores. El reloj empieza a contar cuando consigues la primera bola.\n\n"
        + "Consegues puntos de bonus que aumentan tu posición cuando alcanzas ciertos puntos de control de tiempo.\n"
        + "Sin embargo, no funcionan como puntos de guardado.\n\n"
        + "No hay potenciadores ni virus en el modo hardcore."};
    /**
     * Private, unlike the other Spanish tables, so only this class's constructor hands it out,
     * through chall.
     */
    private String[] CHALL_SPANISH = {"DOBLE VISIÓN.", "CONTROL SENSIBLE", "TINKERHOUSE DICE", "GENIO",
        "ROTACIÓN DE TRES CAMPOS", "DECEPCIÓN", "FLOWER POWER", "MARATÓN"};
    String[] L_FRENCH = {"Activer " + GYRO.nat.nameOfAchivSystem() + " pour les classements et succès en ligne ?",//0
            "Réinitialiser le point de contrôle ?",//1
            "Oui",//2
            "Non, merci",//3
            " POINTS AVANT NIVEAU SUIVANT",//4
            "RECORDS",//5
            "SCORE TOTAL",//6
            "CLASSEMENT",//7
            "DÉFIS",//8
            "TERMINÉ :",//9
            "ÉTOILES :",//10
            "ACHETER LE PACK GYRONAUTE\nPOUR DÉBLOQUER",//11
            "Échec de la mise à jour des points",//12
            "SCORE :",//13
            "NOM :",//14
            "(TOUCHER POUR CHANGER)",//15
            "NOUVEAU RECORD PERSO",//16
            "Votre nom ?",//17
            " CLASSEMENT LOCAL",//18
            "Nouveau pseudo :",//19
            "JOUEUR",//20
            "DÉFI",//21
            "TERMINÉ !", //22
            " POINTS",//23
            "RATÉ !", //24
            "SCORES LOCAUX",//25
            "MARCHÉ GYRO",//26
            "• SANS PUB",//27
            "• DÉBLOQ. TIME ATTACK",//28
            "• DÉBLOQ. PALETTES",//29
            "ACHETÉ",//30
            "0,99$",//31
            "Si vous aimez GYRO, merci de le noter sur " + GYRO.nat.getStoreName() + " !",//32
            "OK !",//33
            "Salut, bienvenue dans GYRO 1.4 !",//34
            "Cette version comporte de nouvelles fonctionnalités et améliorations :\n\n- Time Attack : nouveau mode de jeu\n- Points de contrôle (remplace le mode Pro)\n- Classements et statistiques\n- Nouvelles palettes\n- Réglages du gameplay\n- Amélioration des graphismes\n- Marché Gyro\n\nEt plus encore ! Le jeu est désormais financé par la publicité, en espérant que vous vous montrerez compréhensifs. Si le jeu vous plaît et que vous voulez nous aider, allez sur le Marché Gyro et achetez le Pack Gyronaute.\n\nBonne découverte !\nTerminé\u00a0:)",//35
            "MODE DE JEU",//36
            "POINT DE CONTRÔLE",//37
            "BLOQUÉ\u00a0: jouez plus de 90 secondes pour débloquer.\n\nCommencez à un point de contrôle, 90 secondes avant la fin de votre meilleure partie.\n\nVous bénéficierez d’une énergie au maximum et du meilleur multiplicateur obtenu lors de cette session.",//38
            "ALLER AU MARCHÉ GYRO\nPOUR DÉBLOQUER",//39
            "PAUSE",//40
            "SCORE ACTUEL :",//41
            "NIVEAU SUPÉRIEUR !",//42
            "DÉBLOQUÉ",//43
            "AUDIO 8-BIT",//44
            "SUCCÈS DÉBLOQUÉ",//45
            "TEMPS :",//46
            "TEMPS ACTUEL :",//47
            "TEMPS LOCAUX",//48
            " BONUS ",//49
            "• DÉBLOQ. HARDCORE",//50
            "• DÉBLOQ. DÉFIS",//51
            "• SUPPR. LES PUBS",//52
            "• ET DÉBLOQUEZ TOUT !",//53
            "• 30% OFF! •",//54
            "1,99$",//55
            "NIV. ",//56
            "Bienvenue dans Gyro 2.0 !",//57
            "Nouveau:\n"
            + "-Mode Hadcore - le défi ultime !\n"
            + "-Défis - mettez-vous à l'épreuve dans 48 défis, dont 8 spéciaux\n"
            + "-1 nouveau power-up et 2 nouveaux virus\n"
            + "-Nouvelles langues ajoutées\n"
            + "-Corrections et améliorations\n"
            + "\nAmusez-vous bien !",//58
            "MODES DE JEU",//59
            "PARFAIT",
            "Nouveautes !",
            "Welcome to GYRO 2.0.2!",
            "New stuff:\n",};
    String[] RANKS_FRENCH = {"GYROPHYTE",
        "GYROMAN",
        "GYROTECHNIQUE",
        "GYRONAUTE",
        "GYROMANTH",
        "GYRO-MATIQUE",
        "GYROMANIAQUE",
        "GYROMÉDIUM",
        "GYROVISEUR",
        "GYROMASTER",
        "GYROVOIE",
        "GYROPHILE",
        "L’ÉLU",
        "LE TRICHEUR"};
    String[] STATS_FRENCH = {"STATISTIQUES",
        "TEMPS DE JEU",
        "PARTIES ARCADE",
        "PARTIES TIME ATTACK",
        "PARTIES HARDCORE",
        "DÉFIS GAGNÉS",
        "ÉTOILES DE DÉFIS",
        "DÉFIS PARFAITS",
        "MEILLEUR MULTIP.",
        "MEILLEUR COMBO",
        "BILLES RÉCUPÉRÉES",
        "ERREURS",
        "BONUS OBTENUS",
        "VIRUS NEUTRALISÉS"};
    String[] CREDITS_FRENCH = {"UN JEU CRÉÉ PAR",
            "TINKERHOUSE STUDIO",
            "TINKERHOUSE.EXAMPLE\n\nÉDITÉ PAR",
            "BLUE HARBOR S.A.",
            "BLUEHARBOR.EXAMPLE\n\nCONCEPTION, GRAPHISMES & AUDIO",
            "JAN KOWALSKI",
            "PROGRAMMATION",
            "ADAM NOWAK",
            "FACEBOOK",
            "ASSISTANCE",
            "HQ@TINKERHOUSE.EXAMPLE",
            "© TINKERHOUSE STUDIO 2012",
            "GYRO",
            "V 2.0"};
    String[] FAN_COLOURS_FRENCH = {"GYRO",
        "CLASSIQUE",
        "CHROMIUM",
        "VELOURS",
        "DOODLE",
        "PLASTIQUE",
        "BONBONS",
        "RGB"};
    String[] CLASSIC_TUTORIAL_FRENCH = {"BIENVENUE DANS GYRO.\n\nUTILISEZ L'ÉCRAN TACTILE POUR\nCONTRÔLER LA ROUE.", //0
        "ASSOCIEZ LES COULEURS.\nOBTENEZ DES BONUS.\nNEUTRALISEZ LES VIRUS.",
        "BONNE CHANCE !",
        "UTILISEZ\nLA BARRE DE CONTRÔLE POUR\nPLUS DE SENSIBILITÉ.",
        "VOUS POUVEZ AUSSI\nUTILISER LA BARRE DE CONTRÔLE\nPOUR PLUS DE SENSIBILITÉ.",
        "AMUSEZ-VOUS BIEN !"};
    String[] CLASSIC_NOTIF_FRENCH = {"BOUCLIER", //0
        "ACCÉLÉRÉ",
        "RALENTI",
        "CASCADE",
        "BLOCAGE DE DIRECTION",
        "DIRECTION INVERSÉE",
        "DRONES DÉFENSIFS",
        "NOUVEAU RECORD PERSO !",
        "ÉNERGIE FAIBLE",
        "CONTINUEZ !",
        "BIEN !",
        "EXCELLENT !",
        "SUPERBE !", //12
        "INCROYABLE !",
        "DE LA FOLIE !",
        "PLUS DE 9000 !",
        "BIEN !",
        "BON DÉPART !",
        "JOLI !",
        "CONTINUEZ !",
        "BIEN VU !",
        "SUPER !",
        "EXCELLENT !",
        "ON CONTINUE !",
        "IMPRESSIONNANT !",
        "INCROYABLE !",
        "NE LÂCHEZ RIEN !",
        "SPECTACULAIRE !",
        "ÉNORME !",
        "REMARQUABLE !",
        "DINGUE !",
        "OUAH !",
        "DÉMENT !",
        "VOUS ETES ASIAT. ?!",
        "C'EST FOU !!",
        "IMPOSSIBRU !!",
        "PLUS DE 9000 !!!",
        ". . .",
        "ACCRO",
        "POINT DE CONTRÔLE",
        "FLUCTUATION",
        "AMPLIFICATION",
        "COMPRESSION",
        " MINUTE ! ",
        " MINUTES ! ",
        "K POINTS"};
    String[] TIMEATTACK_TUTORIAL_FRENCH = {"AUTANT DE POINTS QUE POSSIBLE\nEN 90 SECONDES !"};
    String[] TIMEATTACK_NOTIF_FRENCH = {"TROP TARD ! ",//0
        "NOUVEAU RECORD PERSO !"};
    /**
     * Entry 11 uses a no-break space before "de", and entry 12 starts with a space, so the two
     * halves frame whatever is placed between them.
     */
    String[] TIMEATTACK_FOR_FREE_FRENCH = {"deblocage",//0
        "gratuit !",//1
        "TOUCHER POUR + D'INFOS",//2
        "REMPLIR LE GYROMÈTRE\nPAR LES ACTIONS\nSUIVANTES :",//3
        "WATCH AD",//4
        "AIMER TS SUR FB.",//5
        "AIMER VG SUR FB.",//6
        "NOTER LE JEU",//7
        "INVITER PAR E-MAIL",//8
        "50 POMPES",//9
        "GYRO, C'EST MORTEL !",//10
        "Jette un oeil à ce jeu, GYRO, et essaie de battre mon record\u00a0de ",//11
        " points !\n\nhttps://play.google.com/store/apps/details?id=com.example.gyro",//12
        "Vous avez bien fait vos 50 pompes ?",//13
        "Ouaip !",//14
        "Pas encore",//15
        "DÉBLOQUÉ"};//16
    /**
     * Eight settings labels across two source lines, matching the English order.
     */
    String[] SETTINGS_FRENCH = {"AUDIO", "VIBRATION", "ÉCRAN INVERSÉ", "SENSIBILITÉ DE DIRECTION",
        "AUDIO 8-BIT", "PALETTES", "CRÉDITS", "MARQUER 30 000 EN MODE\nARCADE POUR DÉBLOQUER"};
    String[] HELP_FRENCH = {"{b}Défis{/b}Ce mode consiste en 48 défis divers, dont 8 spéciaux, divisés en 4 niveaux de difficulté croissante.\n\n"
        + "Chaque défi dure un temps déterminé. Plus vous survivez longtemps et plus vous remportez d'étoiles.\n\n"
        + "Chaque étoile augmente votre rang d'un nombre de points dépendant de la difficulté du défi.\n\n"
        + "Vous gagnez aussi un 'parfait' et des points bonus si vous gagnez sans dépareiller de bille.",
        "{b}Arcade{/b}En mode Arcade, vous devez marquer autant de points que possible avant d'épuiser toute votre énergie. "
        + "Associez les couleurs pour récupérer les billes."
        + "Les bonus sont là pour vous aider, récupérez-les. Attention aux virus{Vaaaaa}-si vous vous trompez de couleur de virus, attendez-vous au pire.\n\n"
        + "{y}BONUS{/y}{8}- Crée une onde de choc, récupère toutes les billes visibles{/8}{2}- Protège la roue des erreurs pendant 10 secondes{/2}{11}- Crée 3 drones défensifs qui vous aident à attraper les billes pendant 10s{/11}{4}- Le temps ralentit pendant 10 secondes{/4}{27}- Réduit la taille de la roue pendant 10 secondes{/27}\n"
        + "{y}VIRUS{/y}{5}- Augmente le nombre de billes pendant 10 secondes{/5}{10}- Inverse les commandes pendant 10 secondes{/10}{7}- Bloque la direction pendant 10 secondes{/7}{3}- Le temps accélère pendant 10 secondes{/3}{26}- Agrandit la roue pendant 10 secondes{/26}{28}- Déséquilibre les couleurs pendant 10 secondes{/28}\n"
        + "Bonne chance !",
        "{b}Time Attack{/b}En mode Time Attack, vous devez marquer autant de points que possible en 90 secondes.\nLa difficulté varie en fonction du multiplicateur. Mieux vous jouez, plus c'est dur !\n\n"
        + "À la fin du temps imparti, vous bénéficiez d'un bonus de secondes égal à votre multiplicateur.\n\n"
        + "Aucun bonus ou virus en mode Time Attack.",
        "{b}HARDCORE{/b}En mode Hardcore, votre but est de rester en vie le plus longtemps possible.\n"
        + "Si vous dépareillez une bille ou touchez l'une des zones grises, vous perdez.\n\n"
        + "C'est votre temps et non votre score qui est sauvegardé dans le classement. Le chrono démarre à la première bille récupérée.\n\n"
        + "Des points bonus sont également attribués lorsque vous atteignez certains temps de contrôle.\n"
        + "Ces temps de contrôle ne sauvegardent cependant pas la partie.\n\n"
        + "Aucun bonus ou virus en mode Hardcore."};
    private String[] CHALL_FRENCH = {"BOUCHÉES DOUBLES",
        "TACT TACTILE",
        "SIMON GYRO",
        "CERVEAU",
        "ROTATION CULTURALE",
        "ILLUSIONS",
        "FLOWER POWER",
        "LE MARATHON"};
    /**
     * Entries after index 57 have no //n marker but follow the same order as the English table.
     * The trailing comma adds no element.
     */
    private String[] L_ITALIAN = {"Vuoi attivare " + GYRO.nat.nameOfAchivSystem() + " per le classifiche e gli obiettivi online?",//0
            "Vuoi davvero resettare il checkpoint?",//1
            "Sě, grazie",//2
            "No, grazie",//3
            " PUNTI PER LA PROSS. POSIZ.",//4
            "RECORD",//5
            "PUNTEGGIO TOTALE",//6
            "POSIZIONE GIOC.",//7
            "SFIDE",//8
            "COMPLETATE: ",//9
            "STELLE: ",//10
            "COMPRA PACCHETTO\nGYRONAUT PER SBLOCCARE",//11
            "Impossibile aggiornare punti",//12
            "PUNTEGGIO:",//13
            "NOME:",//14
            "(TOCCA PER CAMBIARE)",//15
            "NUOVO RECORD PERS.",//16
            "Come ti chiami?",//17
            " NELLA CLASSIFICA LOCALE",//18
            "Nuovo nickname:",//19
            "GIOCAT.",//20
            "SFIDA",//21
            "COMPLETATA!", //22
            " PUNTI",//23
            "HAI PERSO!", //24
            "PUNTEGGI LOCALI",//25
            "GYRO MARKET",//26
            "• RIMUOVI PUBBL.",//27
            "• SBL. TIME ATTACK",//28
            "• SBL. SET COLORI",//29
            "COMPR.",//30
            "0,99$",//31
            "Se ti piace GYRO, perché non gli dai un voto su " + GYRO.nat.getStoreName() + "!",//32
            "Certo!",//33
            "Ciao! Benvenuto su GYRO 2.0!",//34
            "Questa versione contiene nuove caratteristiche e miglioramenti:\n\n- Time Attack: nuova modalitŕ di gioco\n- Sistema checkpoint (sostituisce modalitŕ Pro)\n- Posizione e statistiche giocatore\n- Nuovi set colori\n- Modifiche al gioco\n- Grafica migliorata\n- Gyro Market\n\nE molto altro ancora! Il gioco contiene pubblicitŕ; grazie per la comprensione. Se ti č piaciuto il gioco e vuoi supportarci, visita il nostro Gyro Market e acquista il pacchetto Gyronaut.\n\nSperiamo che le novitŕ ti piacciano!\nAlla prossima :)",//35
            "MODALITR",//36
            "INIZIA AL CHECKPOINT",//37
            "Bloccato: gioca per piů di 90 sec per sbloccare.\n\nInizierai a giocare dal checkpoint 90 secondi prima della fine della partita in cui hai realizzato il record.\n\nHai tutta l'energia e il moltiplicatore piů alto ottenuto nella sessione.",//38
            "VAI AL GYRO MARKET\nPER SBLOCCARE",//39
            "PAUSA",//40
            "PUNTEGGIO ATTUALE:",//41
            "PROMOZIONE!",//42
            "SBLOCCATO",//43
            "SET AUDIO 8-BIT",//44
            "OBIETTIVO SBLOCCATO",//45
            "TEMPO:",//46
            "TEMPO ATTUALE:",//47
            "TEMPI LOCALI",//48
            " BONUS ",//49
            "• SBLOCCA HARDCORE",//50
            "• SBLOCCA SFIDE",//51
            "• RIMUOVI PUBBLICITR E",//52
            "• SBLOCCA TUTTO!",//53
            "• 30% OFF! •",//54
            "1,99$",//55
            "FASE ",//56
            "Benvenuto su Gyro 2.0!",//57
            "Novitŕ\n"
            + "-Modalitŕ hardcore: la sfida estrema!\n"
            + "-Sfide: metti alla prova la tua abilitŕ in 48 sfide, di cui 8 speciali\n"
            + "-1 nuovo potenziamento e 2 nuovi virus\n"
            + "-Nuove lingue supportate\n"
            + "-Risoluzione di bug e miglioramenti vari\n"
            + "\nBuon divertimento!",
            "MODAL. DI GIOCO",
            "10 E LODE",
            "Novita!",
            "Welcome to GYRO 2.0.2!",
            "New stuff:\n",};
    private String[] RANKS_ITALIAN = {"GYROFITA",
        "GYROMAN",
        "GYROTECNICO",
        "GYRONAUTA",
        "GYROMANTE",
        "GYROMATICO",
        "GYROMANIACO",
        "GYROVEDENTE",
        "GYROVISORE",
        "GYROMASTER",
        "GYROPATA",
        "GYROFILO",
        "PRESCELTO",
        "CHEATER"};
    private String[] STATS_ITALIAN = {"STAT. GIOCATORE",
        "TOTALE TEMPO GIOC.",
        "PARTITE ARCADE",
        "PARTITE TIME ATTACK",
        "PARTITE HARDCORE",
        "SFIDE COMPL.",
        "STELLE PER SFIDA",
        "10 E LODE PER SFIDA",
        "MOLTIPLICATORE MAX",
        "COMBO PIŮ LUNGA",
        "PALLINE COLL.",
        "PALLINE NON ABBINATE",
        "POTENZIAMENTI COLL.",
        "VIRUS NEUTRALIZZATI"};
    private String[] CREDITS_ITALIAN = {"UN GIOCO DI",
            "TINKERHOUSE STUDIO",
            "TINKERHOUSE.EXAMPLE\n\nPUBBLICATO DA",
            "BLUE HARBOR S.A.",
            "BLUEHARBOR.EXAMPLE\n\nDESIGN, GRAFICA E AUDIO",
            "JAN KOWALSKI",
            "PROGRAMMAZIONE",
            "ADAM NOWAK",
            "FACEBOOK",
            "ASSISTENZA",
            "HQ@TINKERHOUSE.EXAMPLE",
            "© TINKERHOUSE STUDIO 2012",
            "GYRO",
            "V 2.0"};
    private String[] FAN_COLOURS_ITALIAN = {"GYRO",
        "CLASSICO",
        "CHROMIUM",
        "VELLUTO",
        "GHIRIGORO",
        "PLASTICA",
        "CARAMELLA",
        "RGB"};
    private String[] CLASSIC_TUTORIAL_ITALIAN = {"BENVENUTO SU GYRO!\n\nUSA IL TOUCH SCREEN\nPER GIRARE LA RUOTA.", //0
        "ABBINA I COLORI.\nCOLLEZIONA I POTENZIAMENTI.\nNEUTRALIZZA I VIRUS.",
        "BUONA FORTUNA!",
        "PUOI ANCHE USARE\nLA BARRA DEI COMANDI PER\nUNA MAGGIORE SENSIBILITR.",
        "ORA PUOI\nANCHE USARE LA BARRA DEI COMANDI\nPER UNA MAGGIORE PRECISIONE.",
        "DIVERTITI!"};
    /**
     * Written across fewer source lines without index markers, so positions are found by counting.
     * Index 12 is the thirteenth string, "MITICO!", and the list has forty-six entries like the
     * English one.
     */
    private String[] CLASSIC_NOTIF_ITALIAN = {"SCUDO", "ACCELERATORE", "RALLENTATORE", "PALLINA VELOCE", "BLOCCO RUOTA",
        "RUOTA INVERTITA", "DRONI DIFENSORI", "NUOVO RECORD PERS.!", "ENERGIA CRITICA", "CONTINUA COSĚ!",
        "MOLTO BENE!", "SEI GRANDE!", "MITICO!", "FANTASTICO!", "INCREDIBILE!", "PIŮ DI 9.000!",
        "MOLTO BENE!", "BUON INIZIO!", "BENE!", "CONTINUA COSĚ!", "BEL COLPO!", "MITICO!", "SEI GRANDE!",
        "NON MOLLARE!", "NOTEVOLE!", "FANTASTICO!", "VAI COSĚ!", "SPETTACOLARE!", "MOSTRUOSO!", "ECCEZIONALE!",
        "FOLLE!", "ASSURDO!", "FOLLE!", "SEI UN MARZIANO?!", "QUESTA Č FOLLIA!!", "PAZZESCO!!", "PIŮ DI 9.000!!!",
        "...", "ZERO-VITA", "CHECKPOINT CARICATO", "FLUTTUAZIONE", "AMPLIF. CAMPO", "COMPR. CAMPO", " MINUTO! ",
        " MINUTI! ", "MILA PUNTI"};
    private String[] TIMEATTACK_TUTORIAL_ITALIAN = {"FAI PIŮ PUNTI CHE PUOI\nENTRO 90 SECONDI!"};
    private String[] TIMEATTACK_NOTIF_ITALIAN = {"SUPPLEMENTO! ",//0
        "NUOVO RECORD!"};
    private String[] TIMEATTACK_FOR_FREE_ITALIAN = {"sblocca",//0
        "gratis!",//1
        "TOCCA E SCOPRI DI PIŮ",//2
        "RIEMPI IL GIROMETRO\nESEGUENDO LE\nSEGUENTI AZIONI:",//3
        "WATCH AD",//4
        "DI' CHE TI PIA. TS SU FB",//5
        "DI' CHE TI PIA. VG SU FB",//6
        "VALUTA IL GIOCO",//7
        "INVITA PER E-MAIL",//8
        "FAI 50 FLESSIONI",//9
        "GYRO Č MITICO!",//10
        "Gioca anche tu a questo fantastico gioco chiamato GYRO e prova a battere il mio - ",//11
        " record!\n\nhttps://play.google.com/store/apps/details?id=com.example.gyro",//12
        "Vuoi davvero fare 50 flessioni?",//13
        "Sě!",//14
        "Non ancora",//15
        "SBLOCCATO"};//16
    private String[] SETTINGS_ITALIAN = {"AUDIO", "VIBRAZIONE", "SCHERMO GIOCO INVERSO", "SENSIB. BARRA COMANDI", "SET AUDIO 8-BIT", "SET COLORI", "RICONOSCIMENTI", "OTTIENI 30.000 PUNTI IN MODALITR\nARCADE PER SBLOCCARE"};
    /**
     * Same four pages and tag layout as the English help. Only the prose between the brace tags is
     * translated.
     */
    private String[] HELP_ITALIAN = {"{b}Sfide{/b}Questa modalitr consiste di 48 sfide, di cui 8 speciali, suddivise in 4 livelli di difficoltr crescente.\n\n"
            + "Ogni sfida dura per un tempo predefinito. Piů a lungo sopravvivi, piů stelle ottieni.\n\n"
            + "Ogni stella migliora la tua posizione generale nel gioco, con una quantitr di punti variabile a seconda della difficoltr della sfida.\n\n"
            + "Ottieni anche una valutazione '10 e lode' e punti bonus se completi la sfida abbinando ciascuna pallina.",
            "{b}Arcade{/b}In modalitr arcade dovrai guadagnare piů punti che puoi prima che termini l'energia. "
            + "Raccogli le palline in arrivo con i colori corrispondenti. Collezionare potenziamenti ti sarr di grande aiuto. Attenzione ai virus{Vaaaaa}: se non abbini i colori dei virus, saranno guai.\n\n"
            + "{y}POTENZIAM.{/y}{8}- Crea uno spostamento d'aria, che raccoglie tutte le palline visibili{/8}{2}- Protegge la ruota da palline non abbinate per 10 secondi{/2}{11}- Crea 3 droni difensori che ti aiuteranno a raccogliere le palline per 10 secondi{/11}{4}- Rallenta il tempo per 10 secondi{/4}{27}- Diminuisce le dimensioni della ruota per 10 secondi{/27}\n"
            + "{y}VIRUS{/y}{5}- Aumenta il numero di palline in arrivo per 10 secondi{/5}{10}- Inverte la ruota per 10 secondi{/10}{7}- Blocca la ruota per 10 secondi{/7}{3}- Accelera il tempo per 10 secondi{/3}{26}- Aumenta le dimensioni della ruota per 10 secondi{/26}{28}- Altera l'equilibrio dei colori per 10 secondi{/28}\n"
            + "Buona fortuna!",
            "{b}Time attack{/b}In modalitr time attack dovrai ottenere piů punti che puoi in 90 secondi.\n"
            + "La difficoltr del gioco cambia in base al moltiplicatore: meglio giochi, piů č difficile!\n\n"
            + "Quando il tempo scade, ottieni secondi bonus in base al tuo moltiplicatore.\n\n"
            + "In modalitr time attack non ci sono né potenziamenti, né virus.",
            "{b}HARDCORE{/b}In modalitr hardcore dovrai sopravvivere il piů a lungo possibile.\n"
            + "Se non riesci ad abbinare il colore di una pallina o colpisci una delle zone grigie, perdi.\n\n"
            + "In classifica vengono conteggiati i minuti per cui sei sopravvissuto anziché i punti. Il contatore parte quando ottieni la prima pallina.\n\n"
            + "Ottieni anche dei punti bonus che migliorano la tua posizione generale nel gioco quando raggiungi determinati checkpoint temporali.\n"
            + "Tuttavia, questi checkpoint non funzionano come i punti salvati.\n\n"
            + "In modalitr hardcore non ci sono né potenziamenti, né virus."};
    private String[] CHALL_ITALIAN = {"DOPPIO SPETTACOLO",
        "SENSIBILE AL TOCCO",
        "TINKERHOUSE DICE",
        "MASTERMIND",
        "ROTAZIONE A TRE CAMPI",
        "INGANNO",
        "POTERE DEI FIORI",
        "LA MARATONA"};
    /**
     * The general table, indexed by the L_ constants 0 to 63. Like the twelve fields below, it is
     * null until the constructor assigns it. It is the same array object as the chosen language's
     * private table, not a copy, so writing l[i] changes the text every holder of this instance
     * sees.
     */
    public String[] l;
    /**
     * Rank titles for the chosen language, indexed 0 to 13.
     */
    public String[] ranks;
    public String[] stats;
    public String[] credits;
    public String[] fanColours;
    /**
     * Tutorial and notification tables for the classic mode. Both are indexed by position, so the
     * English tables' index markers serve as the reference for every language.
     */
    public String[] clTut;
    public String[] clNotif;
    /**
     * Time-attack tables: taTut has a single element, and taNotif has two.
     */
    public String[] taTut;
    public String[] taNotif;
    /**
     * The seventeen-entry table whose entries 11 and 12 frame a value between them.
     */
    public String[] taForFree;
    public String[] settings;
    /**
     * Four help pages, and the eight special challenge names.
     */
    public String[] help;
    public String[] chall;

    // Selects the string tables for the given language code; unknown codes leave all tables null.
    public Languages(int lang) {
        // Each recognised case assigns all thirteen public fields from one language's set. So
        // after construction the tables never mix languages, and none of them is null for codes 0,
        // 2, 3, 4 or 5.
        switch (lang) {
            // English set. Its entries number 0 to 63 in the general table, the reference that the
            // other languages follow.
            case L_ENG: {
                l = L_ENGLISH;
                ranks = RANKS_ENGLISH;
                stats = STATS_ENGLISH;
                credits = CREDITS_ENGLISH;
                fanColours = FAN_COLOURS_ENGLISH;
                clTut = CLASSIC_TUTORIAL_ENGLISH;
                clNotif = CLASSIC_NOTIF_ENGLISH;
                taTut = TIMEATTACK_TUTORIAL_ENGLISH;
                taNotif = TIMEATTACK_NOTIF_ENGLISH;
                taForFree = TIMEATTACK_FOR_FREE_ENGLISH;
                settings = SETTINGS_ENGLISH;
                help = HELP_ENGLISH;
                chall = CHALL_ENGLISH;
            }
            // Without this break, control would fall into the Spanish case and overwrite every
            // field, so code 0 would show Spanish text.
            break;
            // Case order is not numeric. Code 3 (Spanish) is listed before code 2 (German), which
            // changes nothing because a switch matches by value.
            case L_SPA: {
                l = L_SPANISH;
                ranks = RANKS_SPANISH;
                stats = STATS_SPANISH;
                credits = CREDITS_SPANISH;
                fanColours = FAN_COLOURS_SPANISH;
                clTut = CLASSIC_TUTORIAL_SPANISH;
                clNotif = CLASSIC_NOTIF_SPANISH;
                taTut = TIMEATTACK_TUTORIAL_SPANISH;
                taNotif = TIMEATTACK_NOTIF_SPANISH;
                taForFree = TIMEATTACK_FOR_FREE_SPANISH;
                settings = SETTINGS_SPANISH;
                help = HELP_SPANISH;
                chall = CHALL_SPANISH;
            }
            break;
            // German set, for code 2.
            case L_GER: {
                l = L_GERMAN;
                ranks = RANKS_GERMAN;
                stats = STATS_GERMAN;
                credits = CREDITS_GERMAN;
                fanColours = FAN_COLOURS_GERMAN;
                clTut = CLASSIC_TUTORIAL_GERMAN;
                clNotif = CLASSIC_NOTIF_GERMAN;
                taTut = TIMEATTACK_TUTORIAL_GERMAN;
                taNotif = TIMEATTACK_NOTIF_GERMAN;
                taForFree = TIMEATTACK_FOR_FREE_GERMAN;
                settings = SETTINGS_GERMAN;
                help = HELP_GERMAN;
                chall = CHALL_GERMAN;
            }
            break;
            // French set, for code 4. Most of these tables are package-private rather than
            // private, but they are handed out the same way.
            case L_FRE: {
                l = L_FRENCH;
                ranks = RANKS_FRENCH;
                stats = STATS_FRENCH;
                credits = CREDITS_FRENCH;
                fanColours = FAN_COLOURS_FRENCH;
                clTut = CLASSIC_TUTORIAL_FRENCH;
                clNotif = CLASSIC_NOTIF_FRENCH;
                taTut = TIMEATTACK_TUTORIAL_FRENCH;
                taNotif = TIMEATTACK_NOTIF_FRENCH;
                taForFree = TIMEATTACK_FOR_FREE_FRENCH;
                settings = SETTINGS_FRENCH;
                help = HELP_FRENCH;
                chall = CHALL_FRENCH;
            }
            break;
            // Italian set, for code 5. It is the last case, so code 1 and any other value skip
            // every assignment.
            case L_ITA: {
                l = L_ITALIAN;
                ranks = RANKS_ITALIAN;
                stats = STATS_ITALIAN;
                credits = CREDITS_ITALIAN;
                fanColours = FAN_COLOURS_ITALIAN;
                clTut = CLASSIC_TUTORIAL_ITALIAN;
                clNotif = CLASSIC_NOTIF_ITALIAN;
                taTut = TIMEATTACK_TUTORIAL_ITALIAN;
                taNotif = TIMEATTACK_NOTIF_ITALIAN;
                taForFree = TIMEATTACK_FOR_FREE_ITALIAN;
                settings = SETTINGS_ITALIAN;
                help = HELP_ITALIAN;
                chall = CHALL_ITALIAN;
            }
            // Ends the switch just as reaching its closing brace would. Any case added after this
            // one still needs this break to keep Italian from falling through into it.
            break;
        }
    }
}

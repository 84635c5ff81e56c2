/*
 * Builds the game's ordered list of level objects and tracks which level is current, all through
 * static state shared by the whole process. initLevels must run before any other method. It resets
 * the current index to -1, then creates one GameMode per block in order, scaling each hard-coded
 * coordinate by BitmapCache.scaleX and scaleY before passing the arrays to ChallengeMode,
 * TimedMode or TimedSpawnMode. A level's list position is its number minus one. The getters read
 * that list, clamp too-large indices to the last entry and total the best results across levels,
 * while setCurrentLevel, nextLevel and unlockNextLevel act on or relative to the shared current
 * index.
 */
package com.solbelor.kheprislash.level2;

import android.content.Context;

import com.solbelor.kheprislash.cache.BitmapCache;

import java.util.ArrayList;

/**
 * Every member is static and the class is final, so there is exactly one level list and one
 * current index, and they are reached only through the static methods below.
 */
public final class LevelManager
{

	/**
	 * List position of the level being played. initLevels sets it to -1, which getLevel does not
	 * clamp, so getCurrentLevel throws IndexOutOfBoundsException until setCurrentLevel or
	 * nextLevel has moved it to 0 or above. nextLevel from -1 gives 0, the first level.
	 */
	private static int currentIndex;
	/**
	 * A public static count that other classes can read or change. initLevels neither reads nor
	 * writes it, so a rebuild of the list leaves whatever value it held.
	 */
	public static int levelCount = 92;
	/**
	 * Raw-typed list of the built GameMode objects in level order. It stays null until initLevels
	 * runs, so any other method called first throws NullPointerException. Only GameMode instances
	 * are ever added here, which is why the unchecked casts to ArrayList<GameMode> further down
	 * succeed at run time.
	 */
	private static ArrayList levels;

	/**
	 * Rebuilds every level from scratch. BitmapCache.scaleX, scaleY, hotdog and banana are read
	 * while it runs, so BitmapCache must already hold their final values, and a later change of
	 * scale has no effect on levels already built. Calling it again replaces the list with new
	 * objects and resets the current index, so any list or GameMode reference taken before the
	 * call still points at the old objects.
	 */
	public static void initLevels(final Context context)
	{

		// Reset first so that no index from an earlier list outlives a rebuild; -1 means no level
		// has been chosen yet.
		currentIndex = -1;
		// A new list rather than a clear of the old one, so a list previously handed out by
		// getLevels keeps its old contents and is not mutated by the rebuild.
		levels = new ArrayList();

		// LEVEL 1
		{
			// Unscaled coordinates of level 1. xs[i] and ys[i] together form point i, so the two
			// arrays are paired by index and must be edited together and kept the same length.
			final float[] xs = {63f, 161f, 400f, 326f};
			final float[] ys = {488f, 175f, 482f, 773f};

			// One loop scales both arrays in place. It runs to xs.length and indexes ys with the
			// same i, so ys must have at least as many entries as xs, or an
			// ArrayIndexOutOfBoundsException stops initLevels part way through.
			for (int i = 0; i < xs.length; i++)
			{
				// The multiplication happens in place, so the arrays handed to the mode below
				// already hold scaled values. For example, with scaleX 1.5 and scaleY 2, point 0
				// at (63, 488) becomes (94.5, 976).
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// One flag per point here (four points, four flags), all false. Every block up to
			// level 16 uses only false flags; level 17 is the first with true entries.
			final boolean[] bombs =
			{false, false, false, false};

			// The bomb positions form a separate pair of arrays whose length is independent of the
			// points: level 1 has four points but only two bomb positions. bombXs and bombYs are
			// paired by index just like xs and ys.
			final float[] bombXs = {219f, 313f};
			final float[] bombYs = {318f, 647f};

			// Scaled by the same two factors as the points, so bombs and points keep the same
			// relative placement at any scale. With scaleX 1.5, bomb 0 at x 219 moves to 328.5.
			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The integer after context is the level number, here 1, which equals this object's
			// list index plus one. The four trailing integers go to ChallengeMode as they stand
			// and change from block to block.
			final GameMode mode = new ChallengeMode(context, 1, xs, ys, bombs,
					bombXs, bombYs, 2, 0, 0, 0);
			// Insertion order is level order, so getLevel(0) returns this object. Moving a block
			// changes the index of every level after it.
			levels.add(mode);
		}// LEVEL 2
		{
			// Three points, the fewest of any block in the list, with one bomb position for each
			// point.
			final float[] xs = {56f, 242f, 445f};
			final float[] ys = {779f, 150f, 778f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false};

			final float[] bombXs = {171f, 272f, 402f};
			final float[] bombYs = {738f, 389f, 738f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The trailing values equal level 1's except the first, which rises from 2 to 3.
			final GameMode mode = new ChallengeMode(context, 2, xs, ys, bombs,
					bombXs, bombYs, 3, 0, 0, 0);
			levels.add(mode);
		}// LEVEL 3
		{
			// Eight points. Neighbouring y values come in near-equal pairs (169/170, 545/546,
			// 517/520).
			final float[] xs = {36f, 121f, 183f, 276f, 330f, 366f, 402f, 444f};
			final float[] ys = {767f, 169f, 170f, 545f, 546f, 517f, 520f, 767f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false};

			// Four bomb positions. x 152 appears twice, at indices 0 and 3, so those two bombs
			// share a column and differ only in y (267 and 420).
			final float[] bombXs = {152f, 375f, 105f, 152f};
			final float[] bombYs = {267f, 625f, 704f, 420f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The trailing values 3, 1, 0, 0 are also passed by levels 4, 5 and 17.
			final GameMode mode = new ChallengeMode(context, 3, xs, ys, bombs,
					bombXs, bombYs, 3, 1, 0, 0);
			levels.add(mode);
		}// LEVEL 4
		{
			// Ten points spread over two source lines. The last two, (309, 775) and (200, 775),
			// share a y value.
			final float[] xs = {46f, 145f, 146f, 93f, 395f, 347f, 346f, 441f,
					309f, 200f};
			final float[] ys = {535f, 383f, 305f, 222f, 219f, 314f, 380f,
					514f, 775f, 775f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false,
					false};

			// Four bomb positions. Entries 0 and 3 share x 238, and entries 1 and 3 share y 536.
			final float[] bombXs = {238f, 355f, 253f, 238f};
			final float[] bombYs = {289f, 536f, 702f, 536f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 4, xs, ys, bombs,
					bombXs, bombYs, 3, 1, 0, 0);
			levels.add(mode);
		}// LEVEL 5
		{
			// Five points; the last two both sit at y 787.
			final float[] xs = {46f, 241f, 437f, 342f, 140f};
			final float[] ys = {446f, 158f, 447f, 787f, 787f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false};

			// Three of the four bomb positions share x 239 and differ only in y (295, 703 and
			// 480).
			final float[] bombXs = {239f, 346f, 239f, 239f};
			final float[] bombYs = {295f, 480f, 703f, 480f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 5, xs, ys, bombs,
					bombXs, bombYs, 3, 1, 0, 0);
			levels.add(mode);
		}// LEVEL 6
		{
			// Seven points. The first and last share y 787, and the third and fifth share y 348.
			final float[] xs = {37f, 179f, 40f, 242f, 448f, 308f, 450f};
			final float[] ys = {787f, 473f, 348f, 159f, 348f, 470f, 787f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false};

			final float[] bombXs = {145f, 351f, 239f, 239f};
			final float[] bombYs = {704f, 704f, 494f, 238f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The trailing values 2, 2, 0, 0 are also passed by level 18.
			final GameMode mode = new ChallengeMode(context, 6, xs, ys, bombs,
					bombXs, bombYs, 2, 2, 0, 0);
			levels.add(mode);
		}// LEVEL 7
		{
			// Eleven points. The bomb list below has five positions, the first block with that
			// many.
			final float[] xs = {42f, 167f, 327f, 396f, 263f, 234f, 183f, 304f,
					274f, 404f, 445f};
			final float[] ys = {786f, 157f, 158f, 526f, 527f, 424f, 682f,
					682f, 566f, 565f, 786f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false,
					false, false};

			// Five bomb positions. The scaling loop reads bombYs with the indices of bombXs, so
			// the two arrays must be the same length as each other, though not as xs.
			final float[] bombXs = {246f, 324f, 111f, 374f, 150f};
			final float[] bombYs = {245f, 450f, 730f, 719f, 540f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 7, xs, ys, bombs,
					bombXs, bombYs, 3, 2, 0, 0);
			levels.add(mode);
		}// LEVEL 8
		{
			// Twenty-two points, the most of any block so far. The bombs array below holds
			// twenty-two false flags to match.
			final float[] xs = {169f, 103f, 45f, 55f, 134f, 146f, 196f, 201f,
					164f, 132f, 54f, 63f, 387f, 378f, 326f, 328f, 400f, 419f,
					448f, 439f, 414f, 356f};
			final float[] ys = {781f, 532f, 452f, 335f, 339f, 431f, 402f, 305f,
					277f, 314f, 314f, 209f, 207f, 269f, 335f, 422f, 457f, 510f,
					524f, 573f, 584f, 780f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false,
					false, false, false, false, false, false, false, false,
					false, false, false, false, false};

			final float[] bombXs = {97f, 95f, 342f, 268f, 264f};
			final float[] bombYs = {254f, 401f, 250f, 724f, 558f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The first block whose third trailing value is non-zero.
			final GameMode mode = new ChallengeMode(context, 8, xs, ys, bombs,
					bombXs, bombYs, 3, 1, 1, 0);
			levels.add(mode);
		}// LEVEL 9
		{
			// Seven points. Points 1 and 2 share y 153 and points 3 and 4 share y 776.
			final float[] xs = {57f, 205f, 280f, 425f, 275f, 244f, 205f};
			final float[] ys = {774f, 153f, 153f, 776f, 776f, 509f, 771f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false};

			// Two of the four bomb positions share x 242, stacked at y 400 and 332.
			final float[] bombXs = {135f, 333f, 242f, 242f};
			final float[] bombYs = {694f, 688f, 400f, 332f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 9, xs, ys, bombs,
					bombXs, bombYs, 2, 1, 1, 0);
			levels.add(mode);
		}// LEVEL 10
		{
			// Ten points split over two lines. Pairing is by index across those lines, so point 8
			// is (371, 492).
			final float[] xs = {51f, 142f, 101f, 117f, 98f, 169f, 304f, 353f,
					371f, 436f};
			final float[] ys = {753f, 491f, 416f, 360f, 334f, 153f, 156f, 232f,
					492f, 760f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false,
					false};

			// 364 is an int literal among float literals. Java widens it to 364.0f in the
			// initialiser, so it scales exactly like its neighbours.
			final float[] bombXs = {125f, 239f, 364, 245f};
			final float[] bombYs = {703f, 230f, 708f, 446f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The first block whose leading trailing value is 1.
			final GameMode mode = new ChallengeMode(context, 10, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 1, 0);
			levels.add(mode);
		}// LEVEL 11
		{
			// Fourteen points whose y values mirror each other: ys[i] equals ys[13 - i] for every
			// i except 1 and 12, where 676 and 677 differ by one.
			final float[] xs = {62f, 90f, 166f, 154f, 125f, 76f, 154f, 335f,
					411f, 363f, 333f, 321f, 398f, 425f};
			final float[] ys = {761f, 676f, 632f, 614f, 305f, 265f, 153f, 153f,
					265f, 305f, 614f, 632f, 677f, 761f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false,
					false, false, false, false, false};

			final float[] bombXs = {157f, 355f, 241f, 241f};
			final float[] bombYs = {708f, 708f, 215f, 442f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The first block whose leading trailing value is 0.
			final GameMode mode = new ChallengeMode(context, 11, xs, ys, bombs,
					bombXs, bombYs, 0, 3, 1, 0);
			levels.add(mode);
		}// LEVEL 12
		{
			// Twenty points in two runs of ten. The first ten x values lie between 58 and 169 and
			// the last ten between 314 and 427.
			final float[] xs = {71f, 58f, 143f, 153f, 69f, 62f, 161f, 169f, 83f,
					66f, 419f, 400f, 314f, 324f, 427f, 414f, 325f, 347f, 426f,
					413f};
			final float[] ys = {783f, 670f, 654f, 565f, 565f, 439f, 423f, 359f,
					345f, 168f, 169f, 346f, 359f, 421f, 440f, 562f, 565f, 651f,
					670f, 782f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false,
					false, false, false, false, false, false, false, false,
					false, false, false};

			// Five bomb positions: two in the low-x run, two in the high-x run and one at x 250
			// between them.
			final float[] bombXs = {141f, 132f, 364f, 362f, 250f};
			final float[] bombYs = {730f, 207f, 206f, 728f, 473f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The trailing values 4, 0, 1, 0 are also passed by levels 19 and 20.
			final GameMode mode = new ChallengeMode(context, 12, xs, ys, bombs,
					bombXs, bombYs, 4, 0, 1, 0);
			levels.add(mode);
		}// LEVEL 13
		{
			// Sixteen points but only three bomb positions below.
			final float[] xs = {250f, 183f, 64f, 120f, 49f, 114f, 82f, 179f,
					242f, 295f, 394f, 353f, 432f, 359f, 392f, 296f};
			final float[] ys = {775f, 678f, 674f, 557f, 461f, 387f, 251f, 274f,
					172f, 277f, 255f, 387f, 463f, 559f, 674f, 680f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false,
					false, false, false, false, false, false, false};

			final float[] bombXs = {161f, 245f, 235f};
			final float[] bombYs = {318f, 644f, 447f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The first block whose fourth trailing value is non-zero.
			final GameMode mode = new ChallengeMode(context, 13, xs, ys, bombs,
					bombXs, bombYs, 0, 2, 0, 1);
			levels.add(mode);
		}// LEVEL 14
		{
			// Thirteen points. Two of the four bomb positions below share x 243.
			final float[] xs = {163f, 35f, 37f, 133f, 190f, 162f, 236f, 314f,
					307f, 338f, 444f, 436f, 323f};
			final float[] ys = {763f, 508f, 345f, 427f, 542f, 422f, 226f, 422f,
					534f, 415f, 350f, 556f, 764f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false,
					false, false, false, false};

			final float[] bombXs = {85f, 394f, 243f, 243f};
			final float[] bombYs = {481f, 475f, 436f, 667f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The fourth trailing value stays at 1, as in level 13, while the first rises to 2.
			final GameMode mode = new ChallengeMode(context, 14, xs, ys, bombs,
					bombXs, bombYs, 2, 1, 0, 1);
			levels.add(mode);
		}// LEVEL 15
		{
			// Nine points. The y values 154, 154, 153 and 152 repeat near the top, and 775 appears
			// at both ends.
			final float[] xs = {119f, 57f, 203f, 210f, 242f, 278f, 275f, 425f,
					367f};
			final float[] ys = {775f, 154f, 154f, 494f, 423f, 492f, 153f, 152f,
					775f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false};

			final float[] bombXs = {121f, 344f, 159f, 309f, 238f};
			final float[] bombYs = {202f, 202f, 709f, 707f, 615f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The trailing values 4, 0, 0, 1 are also passed by level 30.
			final GameMode mode = new ChallengeMode(context, 15, xs, ys, bombs,
					bombXs, bombYs, 4, 0, 0, 1);
			levels.add(mode);
		}// LEVEL 16
		{
			// Thirty points, the most of any block so far, over four source lines. The bombs array
			// below holds thirty flags to match.
			final float[] xs = {143f, 118f, 75f, 55f, 114f, 38f, 17f, 42f,
					42f, 96f, 167f, 144f, 196f, 238f, 281f, 334f, 305f, 381f,
					434f, 435f, 461f, 439f, 350f, 421f, 402f, 359f, 333f, 267f,
					239f, 210f};
			final float[] ys = {680f, 646f, 632f, 568f, 520f, 516f, 451f, 415f,
					371f, 333f, 387f, 298f, 259f, 273f, 259f, 299f, 387f, 332f,
					371f, 416f, 452f, 514f, 514f, 569f, 631f, 645f, 681f, 680f,
					609f, 681f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false,
					false, false, false, false, false, false, false, false,
					false, false, false, false, false, false, false, false,
					false, false, false, false, false};

			final float[] bombXs = {231f, 377f, 320f, 147f, 94f};
			final float[] bombYs = {344f, 440f, 602f, 602f, 450f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The same trailing values as level 8.
			final GameMode mode = new ChallengeMode(context, 16, xs, ys, bombs,
					bombXs, bombYs, 3, 1, 1, 0);
			levels.add(mode);
		}// LEVEL 17
		{
			final float[] xs = {122f, 122f, 48f, 416f, 342f, 346f, 255f, 243f,
					222f, 217f};
			final float[] ys = {767f, 460f, 156f, 156f, 463f, 766f, 766f, 481f,
					481f, 767f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// The first block with true flags: five of its ten entries are set, at indices 1, 4,
			// 5, 8 and 9.
			final boolean[] bombs =
			{false, true, false, false, true, true, false, false, true, true};

			// Two of the four bomb positions share x 231, at y 248 and 340.
			final float[] bombXs = {169f, 231f, 300f, 231f};
			final float[] bombYs = {665f, 248f, 664f, 340f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 17, xs, ys, bombs,
					bombXs, bombYs, 3, 1, 0, 0);
			levels.add(mode);
		}// LEVEL 18
		{
			final float[] xs = {27f, 95f, 253f, 251f, 104f, 28f, 251f, 438f,
					438f, 253f};
			final float[] ys = {653f, 516f, 592f, 341f, 409f, 278f, 157f, 278f,
					625f, 757f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// Five of the ten flags are true, at indices 0, 4, 5, 7 and 9.
			final boolean[] bombs =
			{true, false, false, false, true, true, false, true, false, true};

			// Bomb positions 0 and 1 share x 350 and differ only in y.
			final float[] bombXs = {350f, 350f, 252f, 135f};
			final float[] bombYs = {579f, 371f, 230f, 623f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 18, xs, ys, bombs,
					bombXs, bombYs, 2, 2, 0, 0);
			levels.add(mode);
		}// LEVEL 19
		{
			final float[] xs = {60f, 48f, 142f, 235f, 233f, 187f, 183f, 249f,
					313f, 306f, 244f, 245f, 335f, 431f, 425f, 254f};
			final float[] ys = {606f, 365f, 221f, 219f, 388f, 442f, 554f, 597f,
					544f, 439f, 388f, 218f, 220f, 364f, 592f, 767f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// Six of the sixteen flags are true, at indices 0, 1, 7, 8, 9 and 10.
			final boolean[] bombs =
			{true, true, false, false, false, false, false, true, true, true,
					true, false, false, false, false, false};

			final float[] bombXs = {187f, 125f, 295f, 367f, 249f};
			final float[] bombYs = {267f, 508f, 267f, 508f, 675f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 19, xs, ys, bombs,
					bombXs, bombYs, 4, 0, 1, 0);
			levels.add(mode);
		}// LEVEL 20
		{
			// Twelve points in consecutive pairs with nearly equal x: 69/66, 239/238, 415/416,
			// 239/238, 410/409 and 241/240.
			final float[] xs = {69f, 66f, 239f, 238f, 415f, 416f, 239f, 238f,
					410f, 409f, 241f, 240f};
			final float[] ys = {766f, 178f, 181f, 244f, 242f, 410f, 412f, 550f,
					549f, 712f, 712f, 766f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// Six of the twelve flags are true, at indices 1, 3, 4, 7, 8 and 11.
			final boolean[] bombs =
			{false, true, false, true, true, false, false, true, true, false,
					false, true};

			final float[] bombXs = {119f, 347f, 341f, 120f, 119f};
			final float[] bombYs = {227f, 316f, 631f, 712f, 467f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 20, xs, ys, bombs,
					bombXs, bombYs, 4, 0, 1, 0);
			levels.add(mode);
		}// LEVEL 21
		{
			// Nineteen points over three lines. Eight of the nineteen flags below are true.
			final float[] xs = {237f, 39f, 42f, 132f, 185f, 177f, 125f, 119f,
					59f, 134f, 338f, 418f, 364f, 349f, 297f, 290f, 345f, 448f,
					440f};
			final float[] ys = {779f, 633f, 464f, 498f, 590f, 512f, 456f, 290f,
					252f, 199f, 199f, 248f, 277f, 478f, 514f, 593f, 504f, 482f,
					640f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{true, true, false, false, true, true, true, true, false, false,
					false, false, false, false, false, true, true, false, false};

			final float[] bombXs = {97f, 240f, 380f, 240f};
			final float[] bombYs = {568f, 693f, 587f, 300f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The trailing values 3, 0, 0, 1 are also passed by levels 22 and 79.
			final GameMode mode = new ChallengeMode(context, 21, xs, ys, bombs,
					bombXs, bombYs, 3, 0, 0, 1);
			levels.add(mode);
		}// LEVEL 22
		{
			final float[] xs = {158f, 154f, 124f, 123f, 168f, 272f, 295f,
					322f, 363f, 389f, 298f, 321f};
			final float[] ys = {752f, 613f, 507f, 234f, 193f, 193f, 355f,
					295f, 291f, 460f, 584f, 748f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// Eight of the twelve flags are true, at indices 0, 3, 4, 5, 7, 8, 10 and 11.
			final boolean[] bombs =
			{true, false, false, true, true, true, false, true, true, false,
					true, true};

			final float[] bombXs = {201f, 338f, 232f, 176f};
			final float[] bombYs = {289f, 428f, 698f, 422f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 22, xs, ys, bombs,
					bombXs, bombYs, 3, 0, 0, 1);
			levels.add(mode);
		}// LEVEL 23
		{
			// Thirteen points. Five flags below are true, at indices 0, 2, 4, 5 and 12.
			final float[] xs = {50f, 50f, 136f, 348f, 435f, 435f, 258f, 257f,
					333f, 243f, 152f, 223f, 223f};
			final float[] ys = {757f, 281f, 157f, 157f, 281f, 757f, 757f,
					567f, 459f, 313f, 457f, 567f, 757f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{true, false, true, false, true, true, false, false, false, false,
					false, false, true};

			final float[] bombXs = {138f, 157f, 347f, 377f, 339f};
			final float[] bombYs = {692f, 254f, 209f, 701f, 530f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 23, xs, ys, bombs,
					bombXs, bombYs, 3, 1, 0, 1);
			levels.add(mode);
		}// LEVEL 24
		{
			// Ten points whose y values stay between 334 and 444. TimedMode takes no bomb data, so
			// only the points are scaled. With scaleY 2 that band becomes 668 to 888.
			final float[] xs = {58f, 73f, 236f, 353f, 390f, 401f, 408f, 363f,
					214f, 90f};
			final float[] ys = {365f, 339f, 352f, 334f, 339f, 351f, 378f,
					426f, 444f, 426f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// The hotdog bitmap is whatever BitmapCache.hotdog holds when this line runs; no
			// flags, bombs or trailing values are passed.
			final GameMode mode = new TimedMode(context, 24,
					BitmapCache.hotdog, xs, ys);
			levels.add(mode);
		}// LEVEL 25
		{
			final float[] xs = {46f, 46f, 130f, 104f, 178f, 277f, 348f, 318f,
					426f, 424f, 321f, 155f};
			final float[] ys = {664f, 358f, 307f, 238f, 180f, 181f, 241f, 307f,
					361f, 656f, 771f, 771f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{true, true, false, false, false, true, true, false, false, true,
					true, false};

			// Six bomb positions, the first block with that many. Entries 2 and 5 share x 234.
			final float[] bombXs = {142f, 96f, 234f, 357f, 353f, 234f};
			final float[] bombYs = {677f, 414f, 243f, 400f, 652f, 512f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// A leading trailing value of 5, the highest passed so far.
			final GameMode mode = new ChallengeMode(context, 25, xs, ys, bombs,
					bombXs, bombYs, 5, 0, 1, 0);
			levels.add(mode);
		}// LEVEL 26
		{
			final float[] xs = {92f, 144f, 143f, 30f, 110f, 371f, 451f, 335f,
					337f, 400f};
			final float[] ys = {775f, 692f, 534f, 453f, 205f, 205f, 452f,
					537f, 696f, 775f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// Six of the ten flags are true, at indices 1, 2, 4, 6, 7 and 9.
			final boolean[] bombs =
			{false, true, true, false, true, false, true, true, false, true};

			// Six bomb positions, as in level 25. The trailing values differ from level 25 only in
			// the last two positions (0, 1 here against 1, 0 there).
			final float[] bombXs = {148f, 98f, 235f, 385f, 341f, 242f};
			final float[] bombYs = {266f, 438f, 721f, 419f, 260f, 479f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 26, xs, ys, bombs,
					bombXs, bombYs, 5, 0, 0, 1);
			levels.add(mode);
		}// LEVEL 27
		{
			// Eleven points. Six of the eleven flags below are true.
			final float[] xs = {60f, 52f, 229f, 415f, 421f, 331f, 270f, 259f,
					226f, 213f, 164f};
			final float[] ys = {670f, 394f, 204f, 367f, 683f, 717f, 663f,
					743f, 745f, 660f, 711f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, true, false, true, false, true, true, false, false, true, true};

			// Only three bomb positions, the fewest since level 13.
			final float[] bombXs = {239f, 118f, 366f};
			final float[] bombYs = {286f, 613f, 616f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 27, xs, ys, bombs,
					bombXs, bombYs, 1, 0, 1, 1);
			levels.add(mode);
		}// LEVEL 28
		{
			final float[] xs = {62f, 61f, 159f, 195f, 129f, 97f, 230f, 236f,
					261f, 279f, 313f, 444f, 398f, 399f};
			final float[] ys = {776f, 627f, 505f, 379f, 363f, 315f, 242f, 162f,
					224f, 169f, 295f, 545f, 626f, 783f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// Eight of the fourteen flags are true, at indices 1, 2, 5, 6, 8, 10, 12 and 13.
			final boolean[] bombs =
			{false, true, true, false, false, true, true, false, true, false,
					true, false, true, true};

			final float[] bombXs = {189f, 346f, 369f, 108f};
			final float[] bombYs = {324f, 727f, 512f, 636f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The trailing values 2, 0, 1, 1 are also passed by levels 29 and 31.
			final GameMode mode = new ChallengeMode(context, 28, xs, ys, bombs,
					bombXs, bombYs, 2, 0, 1, 1);
			levels.add(mode);
		}// LEVEL 29
		{
			// Thirteen points. The first and last both sit at y 801, the largest y in this block.
			final float[] xs = {122f, 181f, 17f, 26f, 170f, 73f, 239f, 406f,
					310f, 455f, 464f, 299f, 358f};
			final float[] ys = {801f, 503f, 531f, 355f, 367f, 244f, 118f, 244f,
					368f, 356f, 529f, 503f, 801f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{true, true, false, false, true, false, true, false, false, true, true, false, false};

			final float[] bombXs = {242f, 242f, 386f, 99f};
			final float[] bombYs = {208f, 714f, 454f, 454f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 29, xs, ys, bombs,
					bombXs, bombYs, 2, 0, 1, 1);
			levels.add(mode);
		}// LEVEL 30
		{
			// Twenty-six points over three lines. The flags below are one long line that must also
			// hold twenty-six entries.
			final float[] xs = {131f, 97f, 145f, 129f, 69f, 37f, 108f, 89f,
					166f, 129f, 184f, 297f, 354f, 316f, 389f, 374f, 444f, 407f,
					357f, 339f, 384f, 353f, 303f, 286f, 202f, 185f};
			final float[] ys = {751f, 670f, 618f, 548f, 596f, 510f, 444f, 360f,
					297f, 235f, 145f, 145f, 238f, 300f, 354f, 444f, 512f, 595f,
					550f, 624f, 671f, 750f, 694f, 781f, 781f, 696f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// Fourteen of the twenty-six flags are true, more than half.
			final boolean[] bombs =
			{true, false, false, true, true, false, false, true, false, false, true, true, true, false, true, true, false, false, true, true, false, false, true, true, false, true};

			final float[] bombXs = {93f, 142f, 338f, 394f, 238f};
			final float[] bombYs = {517f, 673f, 671f, 510f, 193f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 30, xs, ys, bombs,
					bombXs, bombYs, 4, 0, 0, 1);
			levels.add(mode);
		}// LEVEL 31
		{
			// Twenty-one points. Eight of the twenty-one flags below are true, at indices 0, 4, 5,
			// 6, 15, 16, 17 and 20.
			final float[] xs = {107f, 189f, 18f, 40f, 149f, 105f, 118f, 186f,
					213f, 175f, 231f, 274f, 291f, 352f, 357f, 301f, 428f, 461f,
					297f, 370f, 241f};
			final float[] ys = {727f, 624f, 420f, 201f, 184f, 251f, 357f,
					400f, 365f, 323f, 294f, 320f, 402f, 357f, 241f, 185f, 193f,
					409f, 630f, 724f, 791f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{true, false, false, false, true, true, true, false, false, false, false, false, false, false, false, true, true, true, false, false, true};

			// The last two bomb positions share x 247 and differ only in y.
			final float[] bombXs = {71f, 398f, 247f, 247f};
			final float[] bombYs = {294f, 292f, 727f, 401f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 31, xs, ys, bombs,
					bombXs, bombYs, 2, 0, 1, 1);
			levels.add(mode);
		}// LEVEL 32
		{
			// Fourteen points. Six flags below are true, at indices 1, 3, 5, 8, 10 and 12.
			final float[] xs = {235f, 36f, 59f, 116f, 72f, 141f, 248f, 346f,
					402f, 374f, 423f, 441f, 251f, 247f};
			final float[] ys = {777f, 678f, 576f, 589f, 385f, 406f, 177f, 407f,
					373f, 589f, 582f, 695f, 778f, 398f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, true, false, true, false, true, false, false, true, false, true, false, true, false};

			final float[] bombXs = {246f, 161f, 333f, 331f, 166f};
			final float[] bombYs = {245f, 677f, 689f, 468f, 513f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 32, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 33
		{
			// Eight points and four bomb positions.
			final float[] xs = {312f, 176f, 92f, 107f, 345f, 386f, 300f, 396f};
			final float[] ys = {776f, 610f, 382f, 144f, 293f, 573f, 587f, 725f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, true, true, false, true, false, true, false};

			final float[] bombXs = {313f, 160f, 295f, 196f};
			final float[] bombYs = {702f, 248f, 346f, 522f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The trailing values 1, 1, 1, 1 first appear here and recur in levels 34, 35, 41, 43
			// and 65.
			final GameMode mode = new ChallengeMode(context, 33, xs, ys, bombs,
					bombXs, bombYs, 1, 1, 1, 1);
			levels.add(mode);
		}// LEVEL 34
		{
			// Twelve points. The last five y values (755, 800, 774, 790, 776) stay close together.
			final float[] xs = {59f, 33f, 228f, 214f, 443f, 430f, 371f, 420f,
					385f, 278f, 188f, 110f};
			final float[] ys = {800f, 714f, 626f, 199f, 189f, 382f, 644f,
					755f, 800f, 774f, 790f, 776f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, true, false, true, false, true, true, false, false, false, false, false};

			final float[] bombXs = {144f, 308f, 335f, 330f};
			final float[] bombYs = {722f, 503f, 727f, 275f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 34, xs, ys, bombs,
					bombXs, bombYs, 1, 1, 1, 1);
			levels.add(mode);
		}// LEVEL 35
		{
			// Twelve points. The only true flags are at indices 7, 9, 10 and 11, all in the tail
			// of the array.
			final float[] xs = {180f, 190f, 276f, 239f, 188f, 219f, 128f, 39f,
					248f, 440f, 307f, 371f};
			final float[] ys = {769f, 477f, 356f, 274f, 307f, 356f, 409f, 301f,
					126f, 314f, 509f, 779f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, true, false, true, true, true};

			final float[] bombXs = {256f, 364f, 251f, 120f};
			final float[] bombYs = {720f, 330f, 502f, 308f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 35, xs, ys, bombs,
					bombXs, bombYs, 1, 1, 1, 1);
			levels.add(mode);
		}// LEVEL 36
		{
			// Fourteen points. The first seven x values alternate between low (61 to 109) and high
			// (197 to 218).
			final float[] xs = {61f, 218f, 86f, 197f, 82f, 208f, 109f, 349f,
					412f, 297f, 391f, 284f, 393f, 294f};
			final float[] ys = {774f, 656f, 576f, 467f, 388f, 281f, 185f, 185f,
					276f, 376f, 466f, 575f, 666f, 774f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, true, false, true, false, true, false, false, true, false, true, false, false, true};

			final float[] bombXs = {202f, 265f, 229f, 296f};
			final float[] bombYs = {378f, 703f, 567f, 262f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 36, xs, ys, bombs,
					bombXs, bombYs, 0, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 37
		{
			// Fourteen points; x 135 appears twice in a row, at points 2 and 3.
			final float[] xs = {178f, 56f, 135f, 135f, 247f, 246f, 211f, 307f,
					260f, 259f, 379f, 381f, 455f, 343f};
			final float[] ys = {765f, 658f, 386f, 195f, 192f, 435f, 647f, 646f,
					434f, 197f, 195f, 403f, 667f, 765f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// Four of the fourteen flags are true, at indices 2, 5, 11 and 13.
			final boolean[] bombs =
			{false, false, true, false, false, true, false, false, false, false, false, true, false, true};

			final float[] bombXs = {354f, 189f, 272f, 154f, 321f};
			final float[] bombYs = {557f, 300f, 715f, 556f, 299f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 37, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 38
		{
			// Thirty-one points over three lines. The bombs array below is written on a single
			// line and must still hold exactly thirty-one flags.
			final float[] xs = {37f, 92f, 224f, 228f, 101f, 47f, 141f, 167f,
					237f, 236f, 215f, 213f, 81f, 42f, 17f, 38f, 98f, 156f, 273f,
					280f, 256f, 231f, 277f, 374f, 407f, 407f, 454f, 414f, 452f,
					406f, 435f};
			final float[] ys = {793f, 681f, 657f, 648f, 671f, 626f, 564f, 582f,
					557f, 538f, 518f, 489f, 439f, 316f, 296f, 191f, 219f, 368f,
					399f, 374f, 363f, 301f, 244f, 236f, 342f, 453f, 512f, 586f,
					709f, 737f, 793f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// Six of the thirty-one flags are true, at indices 10, 11, 23, 24, 27 and 30.
			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false, false, true, true, false, false, false, false, false, false, false, false, false, false, false, true, true, false, false, true, false, false, true};

			final float[] bombXs = {85f, 147f, 339f, 328f, 331f};
			final float[] bombYs = {250f, 610f, 706f, 491f, 334f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 38, xs, ys, bombs,
					bombXs, bombYs, 2, 1, 1, 1);
			levels.add(mode);
		}// LEVEL 39
		{
			// Thirty-two points, the most of any block so far.
			final float[] xs = {194f, 90f, 125f, 109f, 132f, 117f, 95f, 107f,
					20f, 36f, 17f, 97f, 162f, 184f, 286f, 312f, 287f, 364f,
					364f, 425f, 472f, 417f, 303f, 285f, 275f, 321f, 421f, 287f,
					231f, 217f, 207f, 215f};
			final float[] ys = {793f, 794f, 670f, 513f, 433f, 401f, 421f,
					564f, 579f, 523f, 397f, 279f, 262f, 162f, 160f, 236f, 279f,
					318f, 419f, 493f, 514f, 588f, 483f, 391f, 453f, 667f, 793f,
					794f, 691f, 604f, 606f, 695f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// Six of the thirty-two flags are true, at indices 1, 10, 11, 12, 21 and 24.
			final boolean[] bombs =
			{false, true, false, false, false, false, false, false, false, false, true, true, true, false, false, false, false, false, false, false, false, true, false, false, true, false, false, false, false, false, false, false};

			final float[] bombXs = {60f, 318f, 128f, 324f, 204f};
			final float[] bombYs = {372f, 394f, 763f, 744f, 344f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 39, xs, ys, bombs,
					bombXs, bombYs, 3, 1, 0, 1);
			levels.add(mode);
		}// LEVEL 40
		{
			// Twenty-six points. Several x values repeat: 63, 188, 465 and 241 each appear twice.
			final float[] xs = {166f, 49f, 21f, 63f, 63f, 18f, 53f, 168f, 336f,
					426f, 465f, 244f, 226f, 195f, 241f, 280f, 188f, 188f, 279f,
					242f, 196f, 227f, 241f, 465f, 428f, 334f};
			final float[] ys = {798f, 725f, 602f, 504f, 457f, 359f, 234f,
					163f, 163f, 214f, 328f, 328f, 317f, 344f, 339f, 432f, 458f,
					502f, 528f, 616f, 613f, 644f, 632f, 632f, 745f, 798f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, true, false, true, false, false, true, false, false, true, false, false, false, false, false, false, false, false, false, false, false, true, false, false, true};

			final float[] bombXs = {357f, 129f, 133f, 316f, 124f};
			final float[] bombYs = {294f, 306f, 495f, 706f, 669f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 40, xs, ys, bombs,
					bombXs, bombYs, 2, 1, 1, 1);
			levels.add(mode);
		}// LEVEL 41
		{
			// Nine points. Three flags below are true, at indices 1, 2 and 4.
			final float[] xs = {162f, 254f, 127f, 112f, 135f, 274f, 350f,349f, 244f};
			final float[] ys = {748f, 687f, 548f, 439f, 316f, 199f, 192f, 733f, 782f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, true, true, false, true, false, false, false, false};

			final float[] bombXs = {267f, 258f, 297f, 184f};
			final float[] bombYs = {734f, 521f, 259f, 386f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 41, xs, ys, bombs,
					bombXs, bombYs, 1, 1, 1, 1);
			levels.add(mode);
		}// LEVEL 42
		{
			// Sixteen points, with each coordinate array on a single line.
			final float[] xs = {171f, 58f, 24f, 108f, 184f, 116f, 186f, 226f,235f, 353f, 346f, 262f, 366f, 453f, 443f, 338f};
			final float[] ys = {758f, 670f, 444f, 365f, 380f, 287f, 253f, 334f, 284f, 196f, 306f, 380f, 360f, 431f,617f,757f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, true, false, false, false, false, true, false, false, false, true, false, false, false, true, true};

			final float[] bombXs = {300f, 250f, 401f, 105f, 242f};
			final float[] bombYs = {440f, 710f, 454f, 443f, 554f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// A fourth trailing value of 2, the first block to pass more than 1 there.
			final GameMode mode = new ChallengeMode(context, 42, xs, ys, bombs,
					bombXs, bombYs, 1, 1, 1, 2);
			levels.add(mode);
		}// LEVEL 43
		{
			// Twelve points. Three flags below are true, at indices 0, 6 and 10.
			final float[] xs = {180f, 37f, 71f, 91f, 92f, 144f, 171f, 302f,
					377f, 420f, 387f, 349f};
			final float[] ys = {759f, 183f, 176f, 259f, 190f, 181f, 270f, 380f,
					501f, 500f, 612f, 759f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{true, false, false, false, false, false, true, false, false, false, true, false};

			final float[] bombXs = {124f, 287f, 317f, 217f};
			final float[] bombYs = {228f, 701f, 565f, 418f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 43, xs, ys, bombs,
					bombXs, bombYs, 1, 1, 1, 1);
			levels.add(mode);
		}// LEVEL 44
		{
			// Seventeen points and six bomb positions.
			final float[] xs = {92f, 51f, 123f, 45f, 97f, 97f, 153f, 296f,
					371f, 355f, 385f, 316f, 357f, 403f, 420f, 459f, 387f};
			final float[] ys = {774f, 695f, 476f, 355f, 241f, 172f, 206f, 208f,
					162f, 249f, 370f, 481f, 596f, 497f, 371f, 516f, 773f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, true, false, false, false, false, true, false, false, true, true, false, false, false, false, true, true};

			final float[] bombXs = {420f, 215f, 139f, 340f, 217f, 222f};
			final float[] bombYs = {528f, 273f, 691f, 708f, 418f, 563f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The first block whose third trailing value is 2. Level 81 passes the same four
			// values.
			final GameMode mode = new ChallengeMode(context, 44, xs, ys, bombs,
					bombXs, bombYs, 1, 3, 2, 0);
			levels.add(mode);
		}// LEVEL 45
		{
			// Nineteen points. Four flags below are true, at indices 4, 10, 13 and 16.
			final float[] xs = {77f, 76f, 225f, 88f, 89f, 290f, 235f, 130f,
					45f, 45f, 133f, 271f, 434f, 436f, 264f, 394f, 393f, 230f, 264f};
			final float[] ys = {744f, 684f, 625f, 527f, 452f, 343f, 295f,
					313f, 262f, 196f, 144f, 178f, 288f, 384f, 498f, 597f, 665f, 721f,772f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, true, false, false, false, false, false, true, false, false, true, false, false, true, false, false};

			final float[] bombXs = {136f, 136f, 345f, 170f, 383f};
			final float[] bombYs = {714f, 221f, 634f, 491f, 330f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 45, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 46
		{
			// Twelve points. Four flags below are true, at indices 1, 3, 6 and 10.
			final float[] xs = {54f, 42f, 447f, 454f, 209f, 190f, 337f,
					332f, 353f, 359f, 172f, 189f};
			final float[] ys = {780f, 204f, 205f, 788f, 789f, 438f, 429f,
					693f, 693f, 399f, 410f, 706f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, true, false, true, false, false, true, false, false, false, true, false};

			final float[] bombXs = {402f, 109f, 339f, 254f, 115f};
			final float[] bombYs = {321f, 683f, 754f, 523f, 269f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 46, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 47
		{
			// Seventeen points. Seven flags below are true, at indices 0, 3, 5, 8, 9, 14 and 16.
			final float[] xs = {71f, 184f, 199f, 122f, 101f, 40f, 138f, 246f, 248f, 341f, 391f, 453f, 394f, 322f, 331f, 287f, 325f};
			final float[] ys = {776f, 704f, 630f, 560f, 310f, 242f, 171f, 203f, 296f, 363f, 539f, 571f, 652f, 641f, 675f, 731f, 782f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{true, false, false, true, false, true, false, false, true, true, false, false, false, false, true, false, true};

			final float[] bombXs = {230f, 178f, 374f, 221f, 149f};
			final float[] bombYs = {466f, 564f, 595f, 738f, 257f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 47, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 48
		{
			// TimedSpawnMode gets only the context and the level number, so no coordinates are
			// built or scaled for this level.
			final GameMode mode = new TimedSpawnMode(context, 48);
			// Stored at index 47, matching its number 48 minus one.
			levels.add(mode);
		}// LEVEL 49
		{
			// Nineteen points. Levels 49 through 64 go back to using only false flags.
			final float[] xs = {129f, 29f, 103f, 97f, 17f, 153f, 73f, 120f,187f,290f,351f,405f,338f,466f,384f,384f,454f,355f,237f};
			final float[] ys = {810f, 688f, 641f, 606f, 563f, 413f, 366f, 195f, 235f, 233f, 194f, 364f, 411f, 562f, 607f, 645f, 697f, 805f, 718f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false};

			final float[] bombXs = {140f, 344f, 163f, 300f, 245f};
			final float[] bombYs = {703f, 712f, 319f, 316f, 525f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 49, xs, ys, bombs,
					bombXs, bombYs, 2, 2, 0, 1);
			levels.add(mode);
		}// LEVEL 50
		{
			final float[] xs = {41f, 106f, 11f, 158f, 235f, 324f, 459f, 370f, 458f, 239f};
			final float[] ys = {782f, 559f, 364f, 381f, 188f, 375f, 372f, 550f, 778f, 716f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false, false};

			// Six bomb positions; two of them sit at x 237 and 238.
			final float[] bombXs = {123f, 371f, 378f, 237f, 119f, 238f};
			final float[] bombYs = {701f, 697f, 441f, 347f, 446f, 537f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The trailing values 3, 2, 1, 0 appear in this block.
			final GameMode mode = new ChallengeMode(context, 50, xs, ys, bombs,
					bombXs, bombYs, 3, 2, 1, 0);
			levels.add(mode);
		}// LEVEL 51
		{
			// Eighteen points, each coordinate array written on a single line.
			final float[] xs = {56f, 35f, 63f, 61f, 152f, 271f, 271f, 332f, 358f, 456f, 455f, 365f, 370f, 323f, 284f, 270f, 219f, 146f};
			final float[] ys = {732f, 635f, 610f, 477f, 345f, 331f, 194f, 245f, 169f, 430f, 588f, 684f, 729f, 748f, 727f, 766f, 775f, 723f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};

			final float[] bombXs = {151f, 348f, 365f, 119f, 268f};
			final float[] bombYs = {446f, 335f, 589f, 650f, 507f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The trailing values 0, 3, 1, 1 are also passed by levels 52, 77, 78, 80 and 86.
			final GameMode mode = new ChallengeMode(context, 51, xs, ys, bombs,
					bombXs, bombYs, 0, 3, 1, 1);
			levels.add(mode);
		}// LEVEL 52
		{
			// Seventeen points. The last two share y 684.
			final float[] xs = {125f, 25f, 97f, 29f, 33f, 161f, 203f, 242f, 271f, 315f, 445f, 442f, 368f, 443f, 349f, 254f, 221f};
			final float[] ys = {802f, 629f, 511f, 474f, 191f, 280f, 374f, 330f, 374f, 288f, 187f, 460f, 512f, 627f, 798f, 684f, 684f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};

			final float[] bombXs = {93f, 384f, 347f, 125f, 238f};
			final float[] bombYs = {328f, 333f, 663f, 657f, 506f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 52, xs, ys, bombs,
					bombXs, bombYs, 0, 3, 1, 1);
			levels.add(mode);
		}// LEVEL 53
		{
			// Twenty-one points, with all twenty-one flags false.
			final float[] xs = {83f, 16f, 74f, 138f, 151f, 72f, 113f, 178f, 187f, 117f, 195f, 303f, 361f, 434f, 423f, 443f, 390f, 456f, 434f, 461f, 417f};
			final float[] ys = {798f, 704f, 631f, 649f, 613f, 525f, 455f, 476f, 461f, 377f, 262f, 250f, 204f, 235f, 309f, 408f, 500f, 621f, 709f, 760f, 795f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};

			final float[] bombXs = {122f, 200f, 368f, 205f, 337f};
			final float[] bombYs = {728f, 356f, 633f, 535f, 321f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 53, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 54
		{
			// Only eight points but six bomb positions.
			final float[] xs = {246f, 16f, 37f, 140f, 238f, 330f, 427f, 464f};
			final float[] ys = {799f, 484f, 330f, 225f, 311f, 229f, 331f, 465f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false, false, false, false, false, false, false, false};

			final float[] bombXs = {116f, 335f, 404f, 244f, 78f, 243f};
			final float[] bombYs = {337f, 309f, 447f, 679f, 486f, 490f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 54, xs, ys, bombs,
					bombXs, bombYs, 2, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 55
		{
			// Thirteen points. The first and last sit near the bottom, at y 804 and 806.
			final float[] xs = {62f, 129f, 24f, 20f, 121f, 122f, 238f, 344f,351f,461f,463f,356f,442f};
			final float[] ys = {804f, 604f, 512f, 434f, 380f, 202f, 277f, 201f, 380f, 423f, 501f, 600f, 806f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,false,false,false,false,false,false,false,false,false,false};

			// Seven bomb positions, the most of any block so far.
			final float[] bombXs = {58f, 172f, 288f, 391f, 340f, 146f, 235f};
			final float[] bombYs = {471f, 340f, 342f, 476f, 747f, 748f, 566f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 55, xs, ys, bombs,
					bombXs, bombYs, 2, 3, 0, 1);
			levels.add(mode);
		}// LEVEL56
		{
			// Eighteen points and six bomb positions.
			final float[] xs = {20f, 15f, 75f, 18f, 97f, 181f, 190f, 215f,316f,279f,363f,312f,352f,463f,465f,356f,247f,136f};
			final float[] ys = {670f, 453f, 357f, 255f, 210f, 231f, 323f, 211f, 235f, 339f, 343f, 441f, 502f, 515f, 650f, 789f, 759f, 789f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false};

			final float[] bombXs = {113f, 108f, 155f, 388f, 245f, 290f};
			final float[] bombYs = {293f, 499f, 703f, 589f, 402f, 639f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 56, xs, ys, bombs,
					bombXs, bombYs, 2, 2, 1, 1);
			levels.add(mode);
		}// LEVEL57
		{
			// Twelve points and five bomb positions.
			final float[] xs = {26f, 50f, 11f, 80f, 147f, 332f, 400f, 469f,422f,461f,368f,129f};
			final float[] ys = {679f, 453f, 362f, 209f, 326f, 322f, 209f, 353f, 434f, 672f, 783f, 782f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,false,false,false,false,false,false,false,false,false};

			final float[] bombXs = {123f, 309f, 395f, 105f, 252f};
			final float[] bombYs = {613f, 708f, 326f, 396f, 537f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 57, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 58
		{
			// Seven points and six bomb positions.
			final float[] xs = {59f, 130f, 12f, 245f, 472f, 368f, 431f};
			final float[] ys = {793f, 479f, 474f, 139f, 463f, 472f, 793f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,false,false,false,false};

			final float[] bombXs = {155f, 340f, 143f, 350f, 234f, 244f};
			final float[] bombYs = {408f, 403f, 724f, 731f, 296f, 551f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 58, xs, ys, bombs,
					bombXs, bombYs, 2, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 59
		{
			// Fifteen points. x 16 and x 465 each appear twice.
			final float[] xs = {169f, 192f, 16f, 95f, 16f, 129f, 54f, 239f,423f,355f,465f,397f,465f,307f,331f};
			final float[] ys = {800f, 728f, 732f, 573f, 568f, 393f, 394f, 161f, 377f, 380f, 555f, 565f, 724f, 726f, 799f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,false,false,false,false,false,false,false,false,false,false,false,false};

			final float[] bombXs = {112f, 248f, 382f, 234f, 234f};
			final float[] bombYs = {669f, 763f, 675f, 274f, 486f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 59, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 60
		{
			// Thirteen points and five bomb positions.
			final float[] xs = {153f, 34f, 82f, 22f, 88f, 120f, 229f, 284f,251f,355f,428f,464f,357f};
			final float[] ys = {785f, 607f, 421f, 299f, 279f, 212f, 207f, 299f, 403f, 434f, 378f, 611f, 782f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,false,false,false,false,false,false,false,false,false,false};

			final float[] bombXs = {190f, 331f, 376f, 175f, 220f};
			final float[] bombYs = {702f, 680f, 501f, 311f, 573f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 60, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 61
		{
			// Sixteen points. Four of the six bomb positions have x between 238 and 245.
			final float[] xs = {50f, 20f, 94f, 119f, 196f, 286f, 366f, 386f,456f,442f,372f,319f,375f,112f,171f,116f};
			final float[] ys = {700f, 555f, 471f, 290f, 191f, 194f, 282f, 465f, 543f, 695f, 650f, 727f, 810f, 813f, 734f, 655f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false};

			final float[] bombXs = {91f, 387f, 244f, 245f, 238f, 242f};
			final float[] bombYs = {593f, 590f, 652f, 773f, 293f, 524f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 61, xs, ys, bombs,
					bombXs, bombYs, 1, 3, 1, 1);
			levels.add(mode);
		}// LEVEL 62
		{
			final float[] xs = {30f, 152f, 181f, 111f, 27f, 96f, 243f, 347f, 455f, 459f, 388f, 428f, 310f, 302f, 245f, 210f};
			final float[] ys = {763f, 628f, 357f, 310f, 320f, 202f, 200f, 164f, 255f, 449f, 598f, 677f, 682f, 640f, 657f, 804f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false};

			final float[] bombXs = {152f, 354f, 368f, 231f, 279f};
			final float[] bombYs = {725f, 635f, 331f, 283f, 458f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The trailing values 1, 2, 0, 2 appear in this block.
			final GameMode mode = new ChallengeMode(context, 62, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 0, 2);
			levels.add(mode);
		}// LEVEL 63
		{
			// Nineteen points and six bomb positions.
			final float[] xs = {118f, 176f, 142f, 18f, 131f, 152f, 219f, 247f, 292f, 368f, 397f, 459f, 435f, 460f, 400f, 441f, 231f, 245f, 214f};
			final float[] ys = {748f, 641f, 614f, 591f, 506f, 406f, 357f, 191f, 237f, 205f, 262f, 264f, 400f, 544f, 644f, 802f, 809f, 743f, 775f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false};

			final float[] bombXs = {141f, 202f, 268f, 346f, 267f, 275f};
			final float[] bombYs = {564f, 703f, 733f, 302f, 428f, 559f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 63, xs, ys, bombs,
					bombXs, bombYs, 1, 3, 1, 1);
			levels.add(mode);
		}// LEVEL 64
		{
			final float[] xs = {136f, 120f, 170f, 119f, 30f, 18f, 118f, 199f,290f,358f,466f,457f,396f,338f,374f,434f,414f,379f,361f,270f,252f,232f};
			final float[] ys = {801f, 573f, 444f, 500f, 432f, 285f, 179f, 243f, 238f, 187f, 264f, 420f, 489f, 441f, 522f, 571f, 621f, 604f, 802f, 803f, 660f, 803f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false,false};

			final float[] bombXs = {184f, 313f, 387f, 374f, 107f, 247f};
			final float[] bombYs = {745f, 753f, 398f, 270f, 337f, 547f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// A second trailing value of 4, the first block to reach 4 there.
			final GameMode mode = new ChallengeMode(context, 64, xs, ys, bombs,
					bombXs, bombYs, 0, 4, 0, 2);
			levels.add(mode);
		}// LEVEL 65
		{
			// Thirty-three points. Seven of the thirty-three flags below are true, at indices 3,
			// 4, 5, 18, 19, 20 and 28.
			final float[] xs = {131f, 160f, 134f, 62f, 76f, 26f, 14f, 86f, 145f, 139f, 176f, 212f, 251f, 305f, 360f, 417f,470f,466f,439f,454f,397f,333f,341f,310f,309f,336f,349f,323f,285f,255f,204f,177f,141f};
			final float[] ys = {731f, 699f, 547f, 475f, 301f, 294f, 234f, 178f, 197f, 270f, 346f, 285f, 311f, 263f, 314f, 335f, 427f, 496f, 490f, 622f, 774f, 779f, 751f, 746f, 713f, 696f, 585f, 528f, 541f, 780f, 798f, 772f, 759f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,true,true,true,false,false,false,false,false,false,false,false,false,false,false,false,true,true,true,false,false,false,false,false,false,false,true,false,false,false,false};

			final float[] bombXs = {306f, 407f, 207f, 239f};
			final float[] bombYs = {339f, 432f, 633f, 461f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 65, xs, ys, bombs,
					bombXs, bombYs, 1, 1, 1, 1);
			levels.add(mode);
		}// LEVEL 66
		{
			// Twenty-two points. Nine flags below are true, at indices 7, 8, 12, 14, 16, 18, 19,
			// 20 and 21.
			final float[] xs = {22f, 19f, 95f, 129f, 68f, 92f, 179f, 244f,237f,264f,328f,412f,455f,442f,463f,436f,464f,435f,455f,381f,241f,177f};
			final float[] ys = {772f, 518f, 497f, 386f, 240f, 178f, 173f, 247f, 345f, 378f, 347f, 353f, 411f, 465f, 525f, 584f, 629f, 682f, 726f, 784f, 793f, 746f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,false,false,false,false,true,true,false,false,false,true,false,true,false,true,false,true,true,true,true};

			final float[] bombXs = {85f, 363f, 389f, 359f, 158f, 255f};
			final float[] bombYs = {652f, 711f, 508f, 388f, 275f, 544f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 66, xs, ys, bombs,
					bombXs, bombYs, 2, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 67
		{
			// Twenty-two points. Eight flags below are true, at indices 1, 2, 10, 11, 13, 14, 17
			// and 18.
			final float[] xs = {136f, 162f, 111f, 42f, 13f, 67f, 171f, 156f, 190f, 236f, 289f, 322f, 317f, 408f, 467f, 438f, 382f, 329f, 373f, 304f, 243f, 197f};
			final float[] ys = {753f, 608f, 606f, 551f, 421f, 222f, 350f, 282f, 213f, 260f, 213f, 285f, 346f, 231f, 428f, 533f, 596f, 608f, 745f, 755f, 790f, 755f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,true,true,false,false,false,false,false,false,false,true,true,false,true,true,false,false,true,true,false,false,false};

			final float[] bombXs = {80f, 377f, 244f, 237f, 244f};
			final float[] bombYs = {391f, 376f, 723f, 349f, 512f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 67, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 68
		{
			// Sixteen points and five bomb positions.
			final float[] xs = {131f, 48f, 24f, 106f, 15f, 80f, 179f, 239f,340f,426f,439f,375f,460f,410f,313f,234f};
			final float[] ys = {746f, 682f, 596f, 481f, 309f, 261f, 266f, 365f, 225f, 297f, 427f, 518f, 656f, 718f, 720f, 638f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			// Four true flags, one at every fourth index: 3, 7, 11 and 15.
			final boolean[] bombs =
			{false,false,false,true,false,false,false,true,false,false,false,true,false,false,false,true};

			final float[] bombXs = {102f, 355f, 370f, 137f, 230f};
			final float[] bombYs = {641f, 643f, 340f, 362f, 496f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 68, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 69
		{
			// Fifteen points. Six flags below are true, in pairs at indices 5 and 6, 9 and 10, and
			// 13 and 14.
			final float[] xs = {14f, 48f, 149f, 180f, 134f, 242f, 348f, 303f,334f,417f,467f,302f,263f,211f,190f};
			final float[] ys = {804f, 576f, 575f, 507f, 390f, 186f, 380f, 501f, 570f, 569f, 798f, 803f, 649f, 647f, 802f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{false,false,false,false,false,true,true,false,false,true,true,false,false,true,true};

			final float[] bombXs = {91f, 103f, 365f, 233f, 242f};
			final float[] bombYs = {627f, 727f, 684f, 339f, 554f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			final GameMode mode = new ChallengeMode(context, 69, xs, ys, bombs,
					bombXs, bombYs, 1, 2, 1, 1);
			levels.add(mode);
		}// LEVEL 70
		{
			// Twenty-six points and seven bomb positions.
			final float[] xs = {21f, 23f, 47f, 147f, 163f, 166f, 181f, 287f,304f,305f,316f,445f,461f,463f,436f,356f,324f,315f,318f,297f,213f,187f,172f,177f,146f,64f};
			final float[] ys = {694f, 346f, 305f, 303f, 335f, 273f, 240f, 238f, 271f, 184f, 157f, 155f, 176f, 603f, 688f, 691f, 619f, 522f, 653f, 740f, 741f, 670f, 580f, 676f, 781f, 788f};

			for (int i = 0; i < xs.length; i++)
			{
				xs[i] *= BitmapCache.scaleX;
				ys[i] *= BitmapCache.scaleY;
			}

			final boolean[] bombs =
			{true,false,false,false,false,false,false,false,false,false,false,false,false,true,true,false,false,false,false,false,true,true,false,false,false,false};

			final float[] bombXs = {95f, 93f, 233f, 248f, 402f, 390f, 180f};
			final float[] bombYs = {389f, 672f, 320f, 629f, 248f, 598f, 458f};

			for (int i = 0; i < bombXs.length; i++)
			{
				bombXs[i] *= BitmapCache.scaleX;
				bombYs[i] *= BitmapCache.scaleY;
			}

			// The trailing values 3, 3, 0, 1 appear in this block.
			final GameMode mode = new ChallengeMode(context, 70, xs, ys, bombs,
					bombXs, bombYs, 3, 3, 0, 1);
			levels.add(mode);
		}// LEVEL 71
		{
				// Nine points. 53 is an int literal, widened to 53.0f in the initialiser just like
				// the 364 in level 10.
				final float[] xs = {18f, 17f, 172f, 53, 410f, 315f, 460f, 461f, 245f};
				final float[] ys = {810f, 404f, 476f, 179f, 174f, 475f, 387f, 818f, 669f};

				for (int i = 0; i < xs.length; i++)
				{
					xs[i] *= BitmapCache.scaleX;
					ys[i] *= BitmapCache.scaleY;
				}

				final boolean[] bombs =
				{true, false, true, false, false, false, false, true, false};

				final float[] bombXs = {232f, 403f, 66f, 399f, 243f};
				final float[] bombYs = {252f, 503f, 650f, 658f, 479f};

				for (int i = 0; i < bombXs.length; i++)
				{
					bombXs[i] *= BitmapCache.scaleX;
					bombYs[i] *= BitmapCache.scaleY;
				}

				final GameMode mode = new ChallengeMode(context, 71, xs, ys, bombs,
						bombXs, bombYs, 0, 2, 2, 1);
				levels.add(mode);
		}// LEVEL 72
		{
				// Points for a second TimedMode level, with y between 374 and 583. As in level 24,
				// no bomb arrays are built.
				final float[] xs = {61f, 54f, 81f, 98f, 101f, 120f, 175f, 225f,280f,330f,376f,415f,429f,428f,390f,329f,264f,205f,135f,84f,85f,77f};
				final float[] ys = {415f, 396f, 374f, 380f, 413f, 442f, 474f, 491f, 491f, 477f, 447f, 427f, 435f, 488f, 535f, 569f, 583f, 580f, 553f, 519f, 490f, 454f, 430f};

				for (int i = 0; i < xs.length; i++)
				{
					xs[i] *= BitmapCache.scaleX;
					ys[i] *= BitmapCache.scaleY;
				}

				// Built the same way as level 24, but with the banana bitmap as it stands in
				// BitmapCache when this line runs.
				final GameMode mode = new TimedMode(context, 72, BitmapCache.banana, xs, ys);
				levels.add(mode);
		}
		// LEVEL 73
		{
				// Twelve points. Three flags below are true, at indices 0, 4 and 7.
				final float[] xs = {75f, 17f, 177f, 216f, 275f, 319f, 462f, 413f,299f,283f,215f,192f};
				final float[] ys = {785f, 202f, 172f, 468f, 467f, 175f, 197f,787f,786f, 700f, 702f, 785f};

				for (int i = 0; i < xs.length; i++)
				{
					xs[i] *= BitmapCache.scaleX;
					ys[i] *= BitmapCache.scaleY;
				}

				final boolean[] bombs =
				{true, false, false, false, true, false, false, true, false,false,false,false};

				final float[] bombXs = {151f, 355f, 391f, 104f, 246f};
				final float[] bombYs = {715f, 713f, 293f, 268f, 569f};

				for (int i = 0; i < bombXs.length; i++)
				{
					bombXs[i] *= BitmapCache.scaleX;
					bombYs[i] *= BitmapCache.scaleY;
				}

				final GameMode mode = new ChallengeMode(context, 73, xs, ys, bombs,
						bombXs, bombYs, 1, 2, 1, 1);
				levels.add(mode);
		}// LEVEL 74
		{
				// Twenty-two points and seven bomb positions.
				final float[] xs = {17f, 18f, 111f, 110f, 66f, 122f, 123f, 46f, 111f, 110f, 203f, 287f, 362f, 363f, 430f , 359f, 360f, 406f, 369f, 368f, 454f, 458f};
				final float[] ys = {805f, 571f, 571f, 457f, 457f, 391f, 369f, 369f, 290f, 149f, 195f, 196f, 157f, 278f, 366f, 366f, 384f, 451f, 454f, 568f, 569f, 805f};

				for (int i = 0; i < xs.length; i++)
				{
					xs[i] *= BitmapCache.scaleX;
					ys[i] *= BitmapCache.scaleY;
				}

				final boolean[] bombs =
				{true, false, true, true, false, false, false, false, false, false, false, false, true, true, false, false, false, false, false ,false ,false ,true};

				final float[] bombXs = {187f, 290f, 199f, 311f, 245f, 374f, 109f};
				final float[] bombYs = {268f, 269f, 440f, 437f, 585f, 713f, 711f};

				for (int i = 0; i < bombXs.length; i++)
				{
					bombXs[i] *= BitmapCache.scaleX;
					bombYs[i] *= BitmapCache.scaleY;
				}

				// A second trailing value of 4, as in level 64.
				final GameMode mode = new ChallengeMode(context, 74, xs, ys, bombs,
						bombXs, bombYs, 1, 4, 1, 1);
				levels.add(mode);
			}// LEVEL 75
			{
					// Twenty-six points. x 468 appears twice in a row, at points 18 and 19.
					final float[] xs = {16f, 17f, 153f, 165f, 81f, 44f, 96f, 169f ,170f, 215f, 286f, 329f, 336f, 397f, 450f, 423f, 350f, 358f, 468f, 468f, 334f, 359f, 341f, 158f, 141f, 169f};
					final float[] ys = {698f, 631f, 558f, 512f, 518f, 484f, 357f, 350f, 240f, 157f, 158f, 239f, 346f, 353f, 474f, 510f, 511f,548f,641f, 699f, 737f, 767f,803f, 805f, 775f, 739f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs =
					{false,true, false, false,false,false,false,true,true,false,false,false,false,true,false,false,false,false,false,true,false,false, true,false,false,true};

					// Six bomb positions; two of them sit at x 257 and 258.
					final float[] bombXs = {135f, 382f, 363f, 257f,258f,143f};
					final float[] bombYs = {653f, 644f, 433f, 257f,658f,439f};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 75, xs, ys, bombs,
							bombXs, bombYs, 0, 3, 2, 1);
					levels.add(mode);
			}// LEVEL 76
			{
					// Fourteen points. x 177 appears twice in a row, at points 3 and 4.
					final float[] xs = {23f, 13f, 55f, 177f, 177f, 59f, 48f, 78f, 202f, 263f,337f,357f,461f,390f};
					final float[] ys = {772f, 693f, 594f, 549f, 526f, 517f, 423f, 278f, 132f, 171f, 337f, 487f, 446f, 805f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {false,false, true, false, false, false, true, true, false, false, true, false, true, false};
					final float[] bombXs = {216f, 269f, 77f, 343f, 158f, 270f };
					final float[] bombYs = {231f, 319f, 708f, 723f, 391f, 530f};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					// The trailing values 1, 3, 0, 2 appear in this block.
					final GameMode mode = new ChallengeMode(context, 76, xs, ys, bombs,
							bombXs, bombYs, 1, 3, 0, 2);
					levels.add(mode);
			}// LEVEL 77
			{
					// Fifteen points. x 21 appears at points 0 and 2.
					final float[] xs = {21f,100f,21f,120f,156f,261f,258f,341f,319f,463f,450f,316f,277f,210f,188f};
					final float[] ys = {796f,418f,310f,255f,193f,300f,480f,489f,383f,430f,798f,800f,673f,669f,797f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {false,false,false,false,true, true, false, false, false, true ,true,false,false,true,false};
					final float[] bombXs = {109f, 375f, 391f, 154f,228f};
					final float[] bombYs = {714f, 725f, 464f, 330f,561f};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 77, xs, ys, bombs,
							bombXs, bombYs, 0, 3, 1, 1);
					levels.add(mode);
			}// LEVEL 78
			{
					// Twenty-two points and five bomb positions.
					final float[] xs = {78f,32f,83f,66f,111f,60f,137f,243f,293f,254f,294f,344f,302f,393f,431f,401f,312f,308f,409f,437f,274f,129f};
					final float[] ys = {805f,752f,718f,644f,547f,243f,184f,200f,332f,363f,432f,389f,354f,283f,394f,540f,568f,607f,640f,770f,797f,786f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {false,false,false,false,true, true, false, false, false, false ,false,false,false,true,true,false,false,false,false,true,true,false};
					final float[] bombXs = {177f, 349f, 357f, 168f,185f};
					// 461 is an int literal widened to float, so it scales like the other bomb y
					// values.
					final float[] bombYs = {723f, 706f, 461, 331f,609f};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 78, xs, ys, bombs,
							bombXs, bombYs, 0, 3, 1, 1);
					levels.add(mode);
			}// LEVEL 79
			{
					// Fifteen points. x 396 appears twice in a row.
					final float[] xs = {23f,19f,103f,147f,303f,429f,434f,396f,396f,356f,365f,291f,337f,246f,140f};
					final float[] ys = {736f,599f,469f,498f,208f,191f,312f,339f,385f,414f,455f,585f,626f,770f,807f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {true,false,false,true,true,false,false,false,false,false ,false,false,false,false,true};
					final float[] bombXs = {351f, 132f, 261f, 151f};
					final float[] bombYs = {292f, 563f, 626f, 673f};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 79, xs, ys, bombs,
							bombXs, bombYs, 3, 0, 0, 1);
					levels.add(mode);
			}// LEVEL 80
			{
					// Ten points and five bomb positions.
					final float[] xs = {56f,51f,214f,46f,44f,453f,446f,277f,440f,439f};
					final float[] ys = {791f,589f,588f,401f,177f,186f,420f,423f,595f,787f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {false,false,false,true, true, false, false, false, true, true};
					final float[] bombXs = {366f, 164f, 387f, 132f,166f};
					final float[] bombYs = {282f, 431f, 626f, 263f,691f};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 80, xs, ys, bombs,
							bombXs, bombYs, 0, 3, 1, 1);
					levels.add(mode);
			}// LEVEL 81
			{
					// Fourteen points. 264 is an int literal widened to float before scaling.
					final float[] xs = {53f,53f,192f,196f,268f,264,400f,407f,449f,448f,404f,405f,275f,272f};
					final float[] ys = {651f,185f,183f,347f,347f,187f,184f,484f,486f,643f,646f,789f,788f,651f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {true,true,false,false,false,false,true,false,false,false,false,true,true,false};
					final float[] bombXs = {126f, 321f, 399f, 338f, 134f, 263f};
					final float[] bombYs = {572f, 282f, 572f, 704f, 296f, 540f};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					// The same trailing values as level 44.
					final GameMode mode = new ChallengeMode(context, 81, xs, ys, bombs,
							bombXs, bombYs, 1, 3, 2, 0);
					levels.add(mode);
			}// LEVEL 82
			{
					// Fourteen points. Seven flags below are true, at indices 2, 3, 6, 7, 8, 12
					// and 13.
					final float[] xs = {90f,97f,72f,12f,88f,169f,185f,285f,308f,379f,459f,394f,375f,376f};
					final float[] ys = {794f,398f,420f,308f,213f,164f,196f,196f,167f,213f,332f,419f,408f,796f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {false,false,true,true,false,false,true,true,true,false,false,false,true,true};
					final float[] bombXs = {326f, 148f, 321f, 152f, 226f};
					final float[] bombYs = {302f, 541f, 539f, 271f, 734f};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 82, xs, ys, bombs,
							bombXs, bombYs, 1, 2, 2, 0);
					levels.add(mode);
			}// LEVEL 83
			{
					// Seventeen points and five bomb positions.
					final float[] xs = {34f,15f,97f,308f,456f,448f,374f,343f,348f,273f,153f,155f,224f,398f,463f,411f,207f};
					final float[] ys = {693f,468f,261f,140f,216f,335f,296f,318f,386f,382f,447f,532f,447f,443f,613f,761f,804f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {false,true,true,false,false,false,false,false,false,true,false,false,false,true,true,true,false};
					final float[] bombXs = {141f, 343f, 354f, 308f, 207f};
					final float[] bombYs = {340f, 520f, 700f, 235f, 627f};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 83, xs, ys, bombs,
							bombXs, bombYs, 2, 1, 1, 1);
					levels.add(mode);
			}// LEVEL 84
			{
					// Eleven points. x 29, 112 and 389 each appear twice in a row.
					final float[] xs = {29f,29f,112f,112f,286f,461f,457f,389f,389f,298f,302f};
					final float[] ys = {796f,612f,609f,189f,185f,328f,478f,478f,615f,617f,789f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {false,false,true,false,true,false,false,true,false,true,false};
					final float[] bombXs = {74f, 158f, 234f, 183f,368f};
					final float[] bombYs = {691f, 738f, 659f, 294f,378f};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 84, xs, ys, bombs,
							bombXs, bombYs, 3, 0, 0, 2);
					levels.add(mode);
			}// LEVEL 85
			{
					final float[] xs = {40f,45f,171f,172f,46f,43f,311f,310f,449f,450f,295f,270f,200f,182f};
					final float[] ys = {810f,480f,481f,342f,342f,181f,177f,365f,364f,807f,810f,610f,613f,811f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {false,false,true,false,false,true,false,false,true,false,false,false,true,false};
					// Six bomb positions. The last one, 260 and 490, is written as int literals,
					// which widen to float before scaling.
					final float[] bombXs = {104f, 117f, 377f, 377f, 139f, 260};
					final float[] bombYs = {737f, 563f, 737f, 440f, 252f, 490};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 85, xs, ys, bombs,
							bombXs, bombYs, 2, 2, 1, 1);
					levels.add(mode);
			}// LEVEL 86
			{
					final float[] xs = {158f,154f,37f,102f,229f,227f,386f,387f,453f,455f,370f};
					final float[] ys = {798f,577f,576f,326f,325f,176f,175f,322f,323f,465f,797f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {false,false,true,false,true,true,false,false,false,true,true};
					// The last bomb position, 277 and 718, uses int literals that widen to float.
					final float[] bombXs = {295f, 372f, 270f, 150f, 277};
					final float[] bombYs = {239f, 429f, 529f, 459f, 718};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 86, xs, ys, bombs,
							bombXs, bombYs, 0, 3, 1, 1);
					levels.add(mode);
			}// LEVEL 87
			{
					// Fourteen points. x 98 and 457 each appear twice in a row.
					final float[] xs = {98f,98f,20f,22f,103f,101f,238f,241f,457f,457f,314f,310f,249f,252f};
					final float[] ys = {787f,514f,516f,305f,303f,194f,190f,294f,295f,709f,715f,610f,610f,787f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {true,false,false,false,false,true,true,false,true,true,false,false,false,false};
					// Six bomb positions. The last one, 367 and 369, is written as int literals.
					final float[] bombXs = {76f, 169f, 387f, 169f, 171f, 367};
					final float[] bombYs = {375f, 485f, 638f, 272f, 716f, 369};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 87, xs, ys, bombs,
							bombXs, bombYs, 0, 3, 1, 2);
					levels.add(mode);
			}// LEVEL 88
			{
					final float[] xs = {55f,167f,15f,185f,357f,239f,266f,340f,460f,337f,445f,438f};
					final float[] ys = {786f,600f,493f,170f,240f,423f,442f,337f,444f,635f,636f,785f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {true,false,true,false,false,false,true,false,false,false,false,true};
					final float[] bombXs = {177f, 371f, 366f, 117f, 211f, 236};
					// Six bomb positions. The last one, 236 and 557, is written as int literals.
					final float[] bombYs = {724f, 711f, 459f, 462f, 286f, 557};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					// The trailing values 2, 2, 0, 2 are also passed by level 95.
					final GameMode mode = new ChallengeMode(context, 88, xs, ys, bombs,
							bombXs, bombYs, 2, 2, 0, 2);
					levels.add(mode);
			}// LEVEL 89
			{
					// Fifteen points. The last, at (244, 594), shares its y with point 9 at (255,
					// 594).
					final float[] xs = {85f,10f,110f,21f,242f,462f,389f,469f,410f,255f,252f,293f,201f,242f,244f};
					final float[] ys = {796f,628f,454f,240f,155f,240f,447f,607f,791f,594f,387f,318f,317f,385f,594f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {true,true,false,false,true,true,false,false,false,true,false,false,false,true,false};
					final float[] bombXs = {114f, 374f, 127f, 361f, 238};
					final float[] bombYs = {595f, 600f, 336f, 328f, 235};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 89, xs, ys, bombs,
							bombXs, bombYs, 2, 2, 0, 1);
					levels.add(mode);
			}// LEVEL 90
			{
					// Thirty-four points over two lines per array, the most of any block.
					final float[] xs = {39f,40f,66f,99f,100f,18f,19f,117f,91f,88f,135f,135f,316f,317f,408f,411f,379f,381f,430f,433f,
							403f,402f,331f,455f,455f,375f,378f,410f,444f,445f,253f,250f,220f,219f};
					final float[] ys = {795f,754f,720f,718f,682f,682f,532f,453f,419f,217f,216f,179f,178f,211f,211f,285f,289f,311f,309f,390f,
							395f,457f,458f,495f,685f,685f,722f,722f,760f,796f,796f,688f,687f,795f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					// Thirty-four flags over three lines, eight of them true: indices 8, 9, 10,
					// 11, 22, 23, 32 and 33.
					final boolean[] bombs = {false,false,false,false,false,false,false,false,true,true,
							true,true,false,false,false,false,false,false,false,false,false,false,true,true,
							false,false,false,false,false,false,false,false,true,true};

					final float[] bombXs = {153f, 324f, 160f, 348f, 114f, 354f, 230};
					final float[] bombYs = {744f, 757f, 408f, 408f, 585f, 583f, 257};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					// A third trailing value of 2, as in levels 44, 71, 75, 81 and 82.
					final GameMode mode = new ChallengeMode(context, 90, xs, ys, bombs,
							bombXs, bombYs, 2, 2, 2, 1);
					levels.add(mode);
			}// LEVEL 91
			{
					// Ten points and four bomb positions.
					final float[] xs = {244f,14f,236f,362f,203f,247f,277f,239f,318f,465f};
					final float[] ys = {802f,575f,168f,301f,563f,610f,566f,524f,390f,571f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {true,false,false,true,false,false,false,false,true,false};
					final float[] bombXs = {148f, 252f, 239f, 324f};
					final float[] bombYs = {456f, 698f, 286f, 506f};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 91, xs, ys, bombs,
							bombXs, bombYs, 0, 2, 0, 2);
					levels.add(mode);
			}// LEVEL 92
			{
					// Only eight points but seven bomb positions.
					final float[] xs = {26f,141f,17f,229f,458f,327f,456f,247f};
					final float[] ys = {620f,475f,357f,168f,352f,479f,616f,791f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {false,true,true,false,false,true,true,false};
					final float[] bombXs = {124f, 243f, 351f, 115f, 371f, 225, 235};
					final float[] bombYs = {614f, 688f, 615f, 368f, 370f, 280, 473};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 92, xs, ys, bombs,
							bombXs, bombYs, 2, 3, 1, 1);
					levels.add(mode);
			}// LEVEL 93
			{
					// Six points. 448 and 802 are int literals widened to float before scaling.
					final float[] xs = {15f,448f,453f,289f,445f,448};
					final float[] ys = {485f,165f,384f,483f,588f,802};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {true,false,false,true,true,false};
					final float[] bombXs = {110f, 271f, 298f, 385f, 384f};
					final float[] bombYs = {491f, 361f, 623f, 295f, 689f};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 93, xs, ys, bombs,
							bombXs, bombYs, 3, 0, 0, 2);
					levels.add(mode);
			}// LEVEL 94
			{
					final float[] xs = {45f,42f,141f,142f,41f,39f,133f,338f,450f,446f,359f,358f,454f,452f,361f,153f};
					final float[] ys = {750f,607f,539f,485f,419f,267f,172f,169f,268f,421f,486f,533f,608f,751f,815f, 817f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {false,false,true,false,false,false,true,true,false,false,true,false,false,false,true,true};
					// Seven bomb positions. The last two x values and y values are int literals.
					final float[] bombXs = {104f, 392f, 105f, 387f, 231f, 255, 253};
					final float[] bombYs = {671f, 679f, 328f, 333f, 237f, 507, 760};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					// A fourth trailing value of 3, the highest in any block.
					final GameMode mode = new ChallengeMode(context, 94, xs, ys, bombs,
							bombXs, bombYs, 1, 1, 2, 3);
					levels.add(mode);
			}// LEVEL 95
			{
					// Thirteen points. The last bomb y value below, 596, is an int literal.
					final float[] xs = {77f,10f,56f,12f,48f,151f,275f,408f,461f,400f,170f,201f,155f};
					final float[] ys = {680f,593f,491f,417f,317f,397f,222f,334f,487f,659f,805f,640f,567f};

					for (int i = 0; i < xs.length; i++)
					{
						xs[i] *= BitmapCache.scaleX;
						ys[i] *= BitmapCache.scaleY;
					}

					final boolean[] bombs = {false,true,false,true,false,true,false,false,true,true,false,false,false};
					final float[] bombXs = {61f, 81f, 297f, 377f, 162f, 306f};
					final float[] bombYs = {403f, 581f, 335f, 473f, 489f, 596};

					for (int i = 0; i < bombXs.length; i++)
					{
						bombXs[i] *= BitmapCache.scaleX;
						bombYs[i] *= BitmapCache.scaleY;
					}

					final GameMode mode = new ChallengeMode(context, 95, xs, ys, bombs,
							bombXs, bombYs, 2, 2, 0, 2);
					levels.add(mode);
			}// Level 96
			{
				// The last entry, at index 95. getLevel clamps any larger index to this object.
				final GameMode mode = new TimedSpawnMode(context, 96);
				levels.add(mode);
			}
			
	}

	/**
	 * Adds up getBestScore over every built level. Locked levels are included and the loop never
	 * exits early, unlike getUnlockedCount.
	 */
	public static int getTotalStars()
	{
		int result = 0;
		// The cast changes only the static type. It works because initLevels adds nothing but
		// GameMode objects.
		for (final GameMode mode : (ArrayList<GameMode>) levels)
		{
			result += mode.getBestScore();
		}
		return result;
	}

	/**
	 * Returns the live list itself, not a copy. Adding, removing or reordering entries through it
	 * changes what getLevel and the counting methods see.
	 */
	public static ArrayList<GameMode> getLevels()
	{
		return levels;
	}

	/**
	 * Takes a 0-based index and clamps it only from above: with 96 entries, getLevel(150) returns
	 * index 95. A negative number goes straight to ArrayList.get, which throws
	 * IndexOutOfBoundsException; that includes the -1 that initLevels leaves in currentIndex.
	 */
	public static GameMode getLevel(int num)
	{
		// On an empty list size() - 1 is -1, so num becomes -1 and the get below throws. After
		// initLevels the list is not empty.
		if (num > levels.size() - 1)
		{
			num = levels.size() - 1;
		}

		return (GameMode) levels.get(num);
	}

	/**
	 * Looks up the level through the same clamp as getLevel, then returns its getBestComplete
	 * value as a float.
	 */
	public static float getLevelPercent(final int num)
	{
		return getLevel(num).getBestComplete();
	}

	/**
	 * Stores num without checking it. A bad value only shows up when getCurrentLevel reads it: a
	 * large one clamps to the last level, and a negative one throws.
	 */
	public static void setCurrentLevel(final int num)
	{
		currentIndex = num;
	}

	/**
	 * Goes through getLevel, so an index past the end gives the last level. An index of -1 throws.
	 */
	public static GameMode getCurrentLevel()
	{

		return getLevel(currentIndex);
	}

	/**
	 * Returns the raw stored index, which can be -1 or past the end, unlike getCurrentLevel, which
	 * clamps high values.
	 */
	public static int getCurrentIndex()
	{
		return currentIndex;
	}

	public static boolean isLevelLocked(final int num)
	{
		return getLevel(num).isLocked();
	}

	/**
	 * Has no upper bound: from 95 it moves to 96, and getCurrentLevel keeps returning the last
	 * level through the clamp. It unlocks nothing, so callers decide whether to call
	 * unlockNextLevel first.
	 */
	public static void nextLevel()
	{
		currentIndex++;
	}

	/**
	 * Unlocks the level after the current one without moving currentIndex, so it must be called
	 * before nextLevel to unlock the level about to be entered. With currentIndex -1 it unlocks
	 * index 0. On the last level, 95 + 1 is clamped back to 95, so it calls unlock on the current
	 * level itself.
	 */
	public static void unlockNextLevel()
	{
		getLevel(currentIndex + 1).unlock();
	}

	/**
	 * Counts the unbroken run of levels, starting at the first, that are unlocked and have a
	 * non-zero best score. Example: all unlocked with best scores 3, 2, 0, 3 gives 2, because the
	 * loop stops at the third level.
	 */
	public static int getUnlockedCount()
	{
		int result = 0;
		for (final GameMode mode : (ArrayList<GameMode>) levels)
		{
			// Either condition ends the count, so a scored level after a gap is never added.
			if (mode.isLocked() || mode.getBestScore() == 0)
			{
				break;
			}
			result++;
		}
		return result;
	}

	/**
	 * Counts levels whose best completion is exactly 100, stopping at the first locked level.
	 * Unlike getUnlockedCount, an unlocked level with a zero score does not stop the loop; it is
	 * simply not counted.
	 */
	public static int getPerfectCount()
	{
		int result = 0;
		for (final GameMode mode : (ArrayList<GameMode>) levels)
		{
			if (mode.isLocked())
			{
				break;
			}

			// The test is exact equality with 100, so only a value equal to 100 is counted.
			if (mode.getBestComplete() == 100)
			{
				result++;
			}
		}
		return result;
	}

}

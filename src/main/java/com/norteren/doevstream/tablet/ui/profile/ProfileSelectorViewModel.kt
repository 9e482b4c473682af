package com.norteren.doevstream.tablet.ui.profile

// Timeout and retry schedule for loading profiles
private const val LOAD_ATTEMPT_TIMEOUT_MS = 8_000L
/**
 * Equals the number of entries in LOAD_RETRY_DELAYS_MS.
 */
private const val MAX_LOAD_RETRIES = 4
/**
 * Waits grow from 2 s to 60 s; all four add up to 82 s.
 */
private val LOAD_RETRY_DELAYS_MS = longArrayOf(2_000L, 5_000L, 15_000L, 60_000L)

private val cartoonMovieTitles = listOf(
    "Frozen", "Moana", "Encanto", "Tangled", "Brave", "Coco",
    "Toy Story", "The Incredibles", "Finding Nemo", "Finding Dory",
    "Up", "Inside Out", "The Lion King", "Beauty and the Beast",
    "The Little Mermaid", "Aladdin", "Mulan", "Lilo & Stitch",
    "Soul", "Turning Red", "Luca", "Zootopia",
    "Wreck-It Ralph", "Big Hero 6", "Despicable Me", "Minions",
    "Shrek", "Kung Fu Panda", "How to Train Your Dragon",
    "Spider-Man: Into the Spider-Verse", "Ratatouille", "WALL-E",
    "Bolt", "Klaus"
)

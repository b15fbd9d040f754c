package carriage

/** Where a coach sits in the drawn train, which picks the shape of its drawable. */
enum class Counter {
    Front,
    Middle,
    Back,
    Old
}

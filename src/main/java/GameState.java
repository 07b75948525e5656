/**
 * Holds a per-instance status and a static progress value kept in saves.
 */
final class GameState {
   int status = 0;
   static int progress = 0;
}

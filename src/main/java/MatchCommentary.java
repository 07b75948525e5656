/**
 * Holds the game's Vietnamese display text in static fields: nine commentary messages, a tutorial
 * paragraph, titles for halftime, second half and full time, two choice labels, three SMS URIs and
 * a purchase message. The constructor assigns all of it, then wraps the commentary and tutorial
 * into line arrays through TextRenderer.font.wrapText, so TextRenderer.font and
 * GameCanvas.screenWidth must be set before it is called. Each construction overwrites the same
 * shared static state for every reader, since no field belongs to an instance.
 */
public final class MatchCommentary {
  public MatchCommentary(int i) {
    commentaryLine1 =
      "Chúng ta đang có một thế trận rất tốt cứ tiếp tục giữ nhịp độ như vậy chiến thắng sẽ là của chúng ta.";
    commentaryLine2 =
      "Đội bạn đã có một hiệp 1 chơi tưng bừng nhưng nếu bình tĩnh hơn thì chúng ta đã có kết quả tốt hơn chúng ta vẫn còn một hiệp 2 ở phía trước hãy tiến lên các chàng trai.";
    commentaryLine3 =
      "Đã có những cơ hội hết sức rõ ràng nhưng do không may mắn nên chúng ta vẫn chưa thể vượt lên ,tôi tin là hiệp 2 chúng ta sẽ bùng nổ hơn .";
    commentaryLine4 =
      "Mặc dù đang dẫn trước nhưng vẫn còn một số sai lầm ,tôi mong rằng hiệp 2 chúng ta sẽ chơi chặt chẽ hơn và dành chiến thắng ";
    commentaryLine5 =
      "Những sai lầm chủ quan đã tạo điều kiện cho đội bạn vượt lên trong hiệp 1 nhưng tôi tin rằng nếu chơi tốt hơn chúng ta sẽ có một kết quả có lợi.";
    commentaryLine6 =
      "Thế trận dằn co đã tiêu hao nhiều sức lực của chúng ta và cả đội bạn nhưng điều quan trọng lúc này là chúng ta cần ghi bàn để vượt lên.";
    commentaryLine7 =
      "Một trận đấu thật tuyệt và chiến thắng dành cho bạn là hoàn toàn hợp lý.";
    commentaryLine8 =
      "Mặc dù đã cố gắn và thi đấu hết sức mình nhưng do không gặp may nên chúng ta đã thua trận.";
    commentaryLine9 =
      "Trận đấu đầy kịch tính nhưng nếu may mắn hơn thì chúng ta đã có chiến thắng.";
    tutorialText =
      "Trò chơi với phong cách vui nhộn nhưng lại không kém phần hòa hứng và kịch tính của một trận đấu bóng đá. Bạn không cần phải là một người am hiểu về bóng đá không cần phải có một đôi chân khéo léo mà chỉ cần một đôi tay nhanh nhẹn, sự kiên nhẫn và quyết đoán thì bạn sẽ đưa được đội bóng của mình đến đỉnh vinh quang. hãy dùng các phím di chuyển để điều kiển nhân vật theo ý mình dùng phím 5 khi bạn càn xoạt bóng, chuyền bóng hay sút bóng. Chúc bạn có những phút giây bóng đá tuyệt vời. ";
    halftimeTitle = "NGHỈ GIỮA HIỆP";
    secondHalfTitle = "HIỆP 2";
    fullTimeTitle = "TRẬN ĐẤU KẾT THÚC";
    // This replaces the two placeholder entries of the existing length-2 array in place, so
    // indices 0 and 1 are the only valid slots.
    choiceLabels[0] = "Tiếp tục";
    choiceLabels[1] = "Thoát";
    // These are sms: URIs, so each value carries its scheme along with the number.
    smsShortCodeOne = "sms://6555";
    smsShortCodeTwo = "sms://6655";
    smsShortCodeThree = "sms://6755";
    buyCode = "111";
    // This must follow the buyCode assignment: with "111" it yields "GO BUY 111", while an
    // unassigned buyCode would make StringBuffer append "null".
    buyMessage = (new StringBuffer("GO BUY ")).append(buyCode).toString();
    // Wrap each text into lines fitting the given pixel width
    tutorialLines = TextRenderer.font.wrapText(tutorialText, GameCanvas.screenWidth - 26);
    // The tutorial above is wrapped to the screen width minus 26 pixels (214 on a 240-pixel
    // screen), but every commentary message wraps to a fixed 200 pixels whatever the screen size.
    commentaryLines1 = TextRenderer.font.wrapText(commentaryLine1, 200);
    commentaryLines2 = TextRenderer.font.wrapText(commentaryLine2, 200);
    commentaryLines3 = TextRenderer.font.wrapText(commentaryLine3, 200);
    commentaryLines4 = TextRenderer.font.wrapText(commentaryLine4, 200);
    commentaryLines5 = TextRenderer.font.wrapText(commentaryLine5, 200);
    commentaryLines6 = TextRenderer.font.wrapText(commentaryLine6, 200);
    commentaryLines4 = TextRenderer.font.wrapText(commentaryLine4, 200);
    commentaryLines5 = TextRenderer.font.wrapText(commentaryLine5, 200);
    commentaryLines6 = TextRenderer.font.wrapText(commentaryLine6, 200);
    commentaryLines7 = TextRenderer.font.wrapText(commentaryLine7, 200);
    commentaryLines8 = TextRenderer.font.wrapText(commentaryLine8, 200);
    commentaryLines9 = TextRenderer.font.wrapText(commentaryLine9, 200);
  }

  private static String commentaryLine1;
  private static String commentaryLine2;
  private static String commentaryLine3;
  private static String commentaryLine4;
  private static String commentaryLine5;
  private static String commentaryLine6;
  private static String commentaryLine7;
  private static String commentaryLine8;
  private static String commentaryLine9;
  /**
   * The wrapped arrays start empty rather than null, so code that reads them before the
   * constructor runs finds zero lines instead of failing.
   */
  static String[] tutorialLines = new String[0];
  static String[] commentaryLines1 = new String[0];
  static String[] commentaryLines2 = new String[0];
  static String[] commentaryLines3 = new String[0];
  static String[] commentaryLines4 = new String[0];
  static String[] commentaryLines5 = new String[0];
  static String[] commentaryLines6 = new String[0];
  static String[] commentaryLines7 = new String[0];
  static String[] commentaryLines8 = new String[0];
  static String[] commentaryLines9 = new String[0];
  /**
   * These titles stay null until the constructor has run at least once.
   */
  static String halftimeTitle;
  static String secondHalfTitle;
  static String fullTimeTitle;
  private static String tutorialText;
  static String smsShortCodeOne;
  static String smsShortCodeTwo;
  static String smsShortCodeThree;
  /**
   * These placeholders are shown only until the constructor replaces them.
   */
  static String[] choiceLabels = {"1", "2"};

  /**
   * This stays null until the constructor builds it from buyCode.
   */
  static String buyMessage;
  private static String buyCode;

}

package game;

/**
 * The game's interface texts, in the game's own language.
 */
public final class Texts {

	/** The connect failed or the connection was lost. */
	public static String connectFailed() {
		return "Không thể kết nối, xin kiểm tra lại GPRS/3G/Wifi.";
	}

	/** The label of the soft key that goes back or cancels. */
	public static String backLabel() {
		return "Trở về";
	}

	/** Shop: the money unit after a price. */
	public static String currency() {
		// No leading space, unlike amountSuffix and coinSuffix, so a caller that puts it after a
		// price has to add its own separator.
		return "xu";
	}

	/** Shop: title of the loading box. */
	public static String dialogTitle() {
		// Same text as messageTitle, but kept as its own literal.
		return "Thông báo";
	}

	/** Shop: end of the loading box's caption. */
	public static String dialogSuffix() {
		return "xin chờ...";
	}

	/** Shop: caption while a request waits for the server. */
	public static String waitingText() {
		return "Đang xử lý";
	}

	/** Gift code: nothing was typed. */
	public static String emptyCodeText() {
		return "Bạn chưa nhập mã quà tặng";
	}

	/** Shop: the list holds no page. */
	public static String emptyListMessage() {
		return "Danh sách trống";
	}

	/** Shop: the owner has no name to confirm with. */
	public static String emptyLabel() {
		return "Chưa có tên";
	}

	/** Log-in form (network). */
	public static String nameMissing() {
		return "Bạn chưa nhập tên tài khoản.";
	}

	public static String passwordMissing() {
		return "Bạn chưa nhập mật khẩu.";
	}

	public static String loginTitle() {
		return "Đăng nhập";
	}

	public static String registerTitle() {
		return "Đăng ký";
	}

	public static String cancelTitle() {
		return "Hủy";
	}

	public static String serverTitle() {
		return "Máy chủ:";
	}

	public static String nameLabel() {
		return "Tên tài khoản:";
	}

	public static String passwordLabel() {
		return "Mật khẩu:";
	}

	public static String submitPrompt() {
		return "Nhập lại mật khẩu:";
	}

	public static String passwordMismatch() {
		return "Mật khẩu nhập lại không khớp.";
	}

	/** Shop: pages whose title starts with this offer the shop list in their menu. */
	public static String shopPrefix() {
		return "Shop";
	}

	/** Shop: the shop list (menu entry and title). */
	public static String shopLabel() {
		return "Cửa hàng";
	}

	/** Shop: the event shop (menu entry). */
	public static String eventShopLabel() {
		return "Shop Sự Kiện";
	}

	/** Shop: buy, reload and the page menu keys. */
	public static String buyLabel() {
		return "Mua";
	}

	public static String reloadLabel() {
		return "Tải lại";
	}

	public static String menuLabel() {
		return "Menu";
	}

	/** Shop: the password that confirms a purchase. */
	public static String passwordPrompt() {
		return "Nhập mật khẩu để mua";
	}

	/** Gift code: menu entry and the dialog text. */
	public static String giftCodeLabel() {
		return "Mã quà tặng";
	}

	public static String giftCodePrompt() {
		return "Nhập mã quà tặng";
	}

	/** Gift boxes: menu entry and the screen's title. */
	public static String giftBoxLabel() {
		return "Hộp quà";
	}

	public static String giftBoxTitle() {
		return "Chọn hộp quà";
	}

	/** Select and close keys. */
	public static String selectLabel() {
		return "Chọn";
	}

	public static String closeLabel() {
		return "Đóng";
	}

	/** The local player's level line: name, "Cấp", level. */
	public static String levelLabel() {
		return "Cấp";
	}

	/** SMS top-up (network). */
	public static String smsSent() {
		return "Đã gửi tin nhắn nạp tiền.";
	}

	public static String smsFailed() {
		return "Gửi tin nhắn thất bại.";
	}

	/** The prompt before a value to type (value editors, FrameCommand's title). */
	public static String title() {
		// The trailing space is part of the prompt: ValueEditor builds "Nhập " + row name + ":",
		// so a row named "Tên" gives "Nhập Tên:".
		return "Nhập ";
	}

	/** A message title. */
	public static String messageTitle() {
		return "Thông báo";
	}

	/** The word before the number of a numbered menu entry. */
	public static String label() {
		return "Mục";
	}

	public static String actionLabel() {
		return "Thực hiện";
	}

	public static String returnLabel() {
		return "Quay lại";
	}

	/** The text before and after a report of the player's status text. */
	public static String prefix() {
		return "Thông báo: ";
	}

	public static String suffix() {
		return ".";
	}

	public static String confirmText() {
		return "Bạn có chắc chắn không?";
	}

	/** The question the Start entry asks before the game starts. */
	public static String startPrompt() {
		return "Bắt đầu trò chơi?";
	}


	/** Battle: the item soft key, the shot power, the item-use and reward texts. */
	public static String itemLabel() {
		return "Vật phẩm";
	}

	public static String powerLabel() {
		return "Lực bắn";
	}

	public static String emptyItemMessage() {
		return "Ô vật phẩm này đang trống";
	}

	public static String noItemMessage() {
		return "Bạn đã hết vật phẩm này";
	}

	public static String fullMessage() {
		// The trailing space lets the caller append a value straight after the text.
		return "Vật phẩm đã đạt cấp tối đa ";
	}

	public static String entryPrefix() {
		return "Bạn nhận được ";
	}

	public static String amountSuffix() {
		// The leading space lets this go straight after a number: 50 gives "50 xu". It has the
		// same text as coinSuffix, but the two are separate literals.
		return " xu";
	}

	public static String statusMessage() {
		return "Trạng thái của bạn đã được cập nhật";
	}

	/** The names of the 41 item kinds (TileRenderer.NAMES). */
	public static String[] tileNames() {
		// Builds a new array on every call, so a caller may change its copy. The length of 41 must
		// match the number of item kinds it names.
		String[] names = new String[41];
		for (int i = 0; i < names.length; i++) {
			// Names are 1-based: index 0 gives "Vật phẩm 1" and index 40 gives "Vật phẩm 41".
			names[i] = "Vật phẩm " + (i + 1);
		}
		return names;
	}

	/** The title screen and the main menu. */
	public static String startLabel() {
		return "Bắt đầu";
	}

	public static String optionsLabel() {
		return "Tùy chọn";
	}

	public static String helpLabel() {
		return "Hướng dẫn";
	}

	public static String exitLabel() {
		return "Thoát";
	}

	public static String titleLabel() {
		return "Trang chủ";
	}

	public static String soundLabel() {
		return "Âm thanh";
	}

	public static String quitLabel() {
		return "Thoát game";
	}

	public static String settingsLabel() {
		return "Cài đặt";
	}

	public static String showTimeLabel() {
		return "Xem giờ";
	}

	public static String showDateLabel() {
		return "Xem ngày";
	}

	/** The help page of the title screen, one line each. */
	public static String[] loadLabels() {
		// A new array on each call, with one entry per help line, shown in this order.
		return new String[] { "Phím 2, 8: chọn mục", "Phím 5: đồng ý", "Phím 4, 6: đổi âm lượng",
				"Phím mềm phải: trở lại" };
	}

	/** The link confirmation form (PlatformLauncher). */
	public static String confirmLabel() {
		return "Đồng ý";
	}

	public static String openLabel() {
		return "Mở";
	}

	/** Shown while another prompt is still open. */
	public static String busyMessage() {
		return "Đang xử lý, xin chờ.";
	}

	/** Confirm prompt around a sprite's title (EventSource). */
	public static String messagePrefix() {
		// Ends in a space, and messageSuffix starts with one, so the sprite title goes between
		// them with no extra spacing: "Bạn có muốn chọn X không?".
		return "Bạn có muốn chọn ";
	}

	public static String messageSuffix() {
		return " không?";
	}

	/** Start-up tasks and core callbacks. */
	public static String config() {
		return "Cấu hình";
	}

	public static String level() {
		return "Cấp độ";
	}

	public static String loading() {
		return "Đang tải...";
	}

	public static String defaults() {
		return "Mặc định";
	}

	public static String done() {
		return "Hoàn tất";
	}

	/** After a coin amount (dice table seats). */
	public static String coinSuffix() {
		return " xu";
	}

	/** Marks the local player's own seat. */
	public static String ownerLabel() {
		return "Bạn";
	}

	/** The player's level is below the table's minimum. */
	public static String messageForLevel() {
		return "Chưa đủ cấp độ để sẵn sàng!";
	}

	/** The ready state was sent; the others are awaited. */
	public static String statusText() {
		return "Đang chờ người chơi khác...";
	}

	// The character screens (equipment, item grid, stat points, password, name)

	public static String equipLabel() {
		return "Mặc";
	}

	public static String levelRequiredPrefix() {
		// The level goes between this and levelRequiredSuffix: 10 gives "Cần đạt cấp 10 để dùng
		// trang bị này.".
		return "Cần đạt cấp ";
	}

	public static String levelRequiredSuffix() {
		return " để dùng trang bị này.";
	}

	/** The name of character kind k. */
	public static String characterName(int k) {
		// k is 0-based: k = 0 gives "Nhân vật 1".
		return "Nhân vật " + (k + 1);
	}

	public static String characterLabel() {
		return "Nhân vật";
	}

	public static String quantityLabel() {
		return "Chọn số lượng";
	}

	public static String sendLabel() {
		return "Gửi";
	}

	public static String sendItemsPrompt() {
		return "Gửi các vật phẩm đã chọn?";
	}

	/** An item whose detail starts with this is not known yet. */
	public static String unknownMarker() {
		return "?";
	}

	public static String emptyInput() {
		return "Vui lòng nhập lại mật khẩu.";
	}

	public static String success() {
		return "Đổi mật khẩu thành công.";
	}

	public static String mismatch() {
		// Same wording as passwordMismatch, but it is a separate literal, so a change to one does
		// not change the other.
		return "Mật khẩu nhập lại không khớp.";
	}

	public static String nameTooShort() {
		return "Tên phải có ít nhất 4 ký tự.";
	}

	public static String nameSaved() {
		return "Đã lưu tên nhân vật.";
	}

	public static String entryOptionLabel() {
		return "Thông tin";
	}

	public static String defaultOptionLabel() {
		return "Cộng điểm";
	}

	public static String limitPrefix() {
		return "Tối đa ";
	}

	public static String promptContent() {
		// This text tells the player that an empty entry counts as 1 point, so it has to stay in
		// step with the code that reads the entry.
		return "Nhập số điểm muốn cộng (để trống: 1)";
	}

	public static String applyChanges() {
		return "Lưu thay đổi trang bị?";
	}

	public static String equipmentLabel() {
		return "Trang bị";
	}

	public static String changePasswordLabel() {
		return "Đổi mật khẩu";
	}

	public static String oldPassword() {
		return "Nhập mật khẩu cũ";
	}

	public static String newPassword() {
		return "Nhập mật khẩu mới";
	}

	public static String retypePassword() {
		return "Nhập lại mật khẩu mới";
	}

	public static String changeNameLabel() {
		return "Đổi tên";
	}

	public static String enterName() {
		return "Nhập tên nhân vật";
	}

	/** The name of stat i (0 to 4) with the points it has. */
	public static String statName(int i, long points) {
		// i is 0-based and points is printed as given: i = 2 and points = 7 give "Chỉ số 3: 7".
		return "Chỉ số " + (i + 1) + ": " + points;
	}

	/** The item picker's keys and messages. */
	public static String leftLabel() {
		return "Chọn";
	}

	public static String rightLabel() {
		return "Trở về";
	}

	public static String selectingMessage() {
		return "Đang chọn...";
	}

	public static String selectedMessage() {
		return "Đã chọn xong";
	}

	/** Main-menu entry of the SMS top-up (network). */
	public static String topUpLabel() {
		return "Nạp tiền";
	}

	public static String resumeMessage() {
		return "Tiếp tục trò chơi";
	}

	/** Lobby: the main menu's entry, the game list and the room. */
	public static String lobbyLabel() {
		return "Phòng chơi";
	}

	public static String gamesTitle() {
		return "DANH SÁCH GAME";
	}

	/**
	 * Unlike characterName and statName, mode is printed without adding 1.
	 */
	public static String modeLabel(int mode) {
		return "Chế độ " + mode;
	}

	public static String listsLabel() {
		return "Danh sách";
	}

	public static String rankingLabel() {
		return "Xếp hạng";
	}

	public static String achievementsLabel() {
		return "Thành tích";
	}

	public static String missionsLabel() {
		return "Nhiệm vụ";
	}

	public static String chatLabel() {
		return "Chat";
	}

	public static String roomTitle() {
		return "PHÒNG CHƠI";
	}

	/** After a seat's name when the seat is not ready (SlotTask). */
	public static String notReady() {
		return " chưa sẵn sàng!";
	}

	public static String refreshLabel() {
		return "Làm mới";
	}

	public static String leaveLabel() {
		return "Rời phòng";
	}

	/** The mission page's key that takes the reward. */
	public static String rewardLabel() {
		return "Nhận thưởng";
	}

	public static String progressLabel() {
		return "Tiến độ";
	}

	/** The ranking pages' header line and the info page's title and options. */
	public static String headerLine() {
		return "Hạng - Tên - Điểm";
	}

	public static String menuTitle() {
		return "THÔNG TIN";
	}

	public static String firstOption() {
		// The three option texts carry their own numbers 1 to 3, so reordering them means editing
		// the texts.
		return "1. Xếp hạng cấp độ";
	}

	public static String secondOption() {
		return "2. Xếp hạng xu";
	}

	public static String thirdOption() {
		return "3. Xếp hạng danh dự";
	}

	/** The main menu's entry of the game list. */
	public static String gamesLabel() {
		return "Vào chơi";
	}

	/** The prompt before a slot's value (SlotRunner): the value editors' prompt. */
	public static String slotPrefix() {
		// Returns title() rather than a copy of the literal, so the value editors and the slot
		// prompt always change together.
		return title();
	}
}

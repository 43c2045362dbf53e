package game;

/**
 * Other name under which callers send the worn items
 * (GameController.updateEquipment).
 */
final class EntityService {
	private static final EntityService instance = new EntityService();

	static EntityService getInstance() {
		return instance;
	}

	void update(int[] worn) {
		GameController.getInstance().updateEquipment(worn);
	}
}

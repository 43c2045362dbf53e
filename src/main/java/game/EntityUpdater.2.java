package game;

public final class EntityUpdater extends ScreenView {

    public EntityUpdater() {
        this.menuX = Display.width / 2 - 75;
        // Vertical centring excludes the bottom margin; 85 is half of buttonHeight (170), as 75 is
        // half of buttonWidth (150) for menuX.
        this.menuY = (Display.height - layout.bottomMargin) / 2 - 85;
        this.buttonWidth = 150;
        this.buttonHeight = 170;
        this.xOffsets = new int[] {contentWidth / 2 - 52, 
            contentWidth / 2 - 77, 
            contentWidth / 2 - 27, 
            contentWidth / 2 - 37, 
            contentWidth / 2 - 67};
        this.yOffsets = new int[] {menuY + 33, 
            menuY + 55, 
            menuY + 55,
            menuY + 83,
            menuY + 83};
        this.menuBinding = new NamedBinding("Menu", new MenuListener(this));
        // Main and continue share the same binding objects as menu and resume, so any change to
        // one shows in the other.
        this.mainButton = menuBinding;
        this.resumeButton = new NamedBinding(Labels.resume(), new ResumeListener(this));
        this.continueButton = resumeButton;
        this.optionsButton = new NamedBinding(Labels.options(), new OptionsListener(this));
        this.exitLabel = Labels.exit();
        this.itemCount = 4;
        // Runs before the compact check, so rowSpacing, spacing and margin are still unset while
        // the menu is built.
        this.buildMenu();
        if (Display.compact) {
            rowSpacing = 30;
            spacing = 2;
            margin = 5;
        }
        else {
            rowSpacing = 20;
            spacing = 3;
            margin = 0;
        }
    }

}

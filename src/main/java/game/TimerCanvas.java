package game;
import java.util.Objects;

public final class TimerCanvas extends GameCanvas {
    
    /** Alterna entre o modo 1 e os restantes modos, reiniciando contadores e índices */
    public void setMode(byte mode, byte musicIndex) {
        lastCall = System.currentTimeMillis();  // atualiza timestamp ao mudar modo
        
        // Any mode other than 1 takes the default branch; musicIndex is only kept there, while
        // mode 1 stores -1 instead.
        switch (mode) {
            case 1:
                paused = false;
                muted = true;
                active = false;
                inverted = true;
                remainingMinutes = 15;
                dirty = false;
                pendingValue = -1;
                for (int i = 0; i < 6; i++) {
                    counts[i] = 0;
                }
                for (int i = 0; i < 3; i++) {
                    indexes[i] = 0;
                }
                applyState();
                break;
                
            default:
                paused = false;
                muted = false;
                active = true;
                inverted = false;
                remainingMinutes = 15;
                dirty = true;
                pendingValue = musicIndex;
                for (int i = 0; i < 6; i++) {
                    counts[i] = 0;
                }
                for (int i = 0; i < 3; i++) {
                    indexes[i] = 0;
                }
                applyState();
                break;
        }
    }
    
    private void updateCounts() {
        for (int i = 0; i < 3; i++) {
            // Each entry of indexes must be in 0..5 to fit counts; equal indexes bump the same
            // slot more than once.
            counts[indexes[i]]++;
        }
    }
    
    /** Actualiza os valores restantes a partir do tempo decorrido */
    public void tick() {
        long now = System.currentTimeMillis();
        
        // Se temporizador em execução, verifica se atingiu 6 segundos
        if (running && startTime > 0 && now - startTime >= 6000L) {
            onTimeout();
            stop();
            return;
        }
        
        if (paused)
            return;
        
        // Inicializa blockStart se em branco
        if (blockStart == 0) {
            blockStart = now;
        }
        
        // Calcula intervalos
        long interval = (now - blockStart) / 1000;      // segundos desde início do bloco
        long checkInterval = (now - lastCall) / 1000;   // segundos desde a última mudança de modo
        
        // Integer division: timeLimit 900 gives 15, matching the reset value. Once interval
        // reaches it, remainingMinutes keeps its last value, 1 at the lowest.
        if (interval < timeLimit / 60) {
            remainingMinutes = timeLimit / 60 - (int)interval;
        }
        if (checkInterval < timeLimit / 60) {
            remainingSeconds = timeLimit / 60 - (int)checkInterval;
        }
    }
}

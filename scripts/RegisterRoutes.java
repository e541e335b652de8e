// Does at build time what ARouter's register plugin does on Android: makes LogisticsCenter.loadRouterMap() call
// register(name) for each generated ARouter$$Root/Providers/Interceptors$$* class, so that ARouter.init finds the
// routes without scanning dex files (there are none on the JVM).
// Run after compile: java -cp asm.jar RegisterRoutes.java <classes dir>
import org.objectweb.asm.*;
import java.io.File;
import java.nio.file.*;
import java.util.*;

public class RegisterRoutes {
    public static void main(String[] args) throws Exception {
        Path classes = Paths.get(args[0]);
        Path center = classes.resolve("com/alibaba/android/arouter/core/LogisticsCenter.class");
        List<String> names = new ArrayList<>();
        // File.list() gives null when the routes folder is absent, and requireNonNull turns that
        // into an immediate failure.
        for (String f : Objects.requireNonNull(classes.resolve("com/alibaba/android/arouter/routes").toFile().list())) {
            // Accepts names like ARouter$$Root$$app.class but none with a further $ after the
            // module part; the substring drops the six characters of ".class" to leave the binary
            // name.
            if (f.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class"))
                names.add("com.alibaba.android.arouter.routes." + f.substring(0, f.length() - 6));
        }
        // list() order is unspecified, so sorting keeps the injected calls and the printed list
        // the same from run to run.
        Collections.sort(names);
        ClassReader cr = new ClassReader(Files.readAllBytes(center));
        // Built from the reader so untouched methods are copied as they are; COMPUTE_MAXS
        // recomputes the stack depth for the added pushes.
        ClassWriter cw = new ClassWriter(cr, ClassWriter.COMPUTE_MAXS);
        cr.accept(new ClassVisitor(Opcodes.ASM9, cw) {
            @Override public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                if (!name.equals("loadRouterMap")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    @Override public void visitInsn(int opcode) {
                        // Calls go before every RETURN, so each exit of loadRouterMap registers
                        // all names; each string pushed is consumed by the one-argument void
                        // register, leaving the stack as it was.
                        if (opcode == Opcodes.RETURN) {
                            for (String n : names) {
                                super.visitLdcInsn(n);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                                        "register", "(Ljava/lang/String;)V", false);
                            }
                        }
                        super.visitInsn(opcode);
                    }
                };
            }
        }, 0);
        Files.write(center, cw.toByteArray());
        System.out.println("register-routes: " + names);
    }
}

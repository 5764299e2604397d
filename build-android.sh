#!/usr/bin/env bash
# The Android part of the Maven build (pom.xml runs it in generate-sources):
# $1 is the framework to link against, $2 the build directory (target).
# 1. each AAR that Maven copied to target/aar is unpacked; its classes.jar (and libs/*.jar) go onto the
#    class path: target/classes, or target/test-classes for the test-only androidx.test AARs;
# 2. Debian's aapt links src/main/res with the res/ of the AARs whose classes read their own R, against
#    the framework given as $1, into R.java for the app, the older version's packages and those AARs
#    (target/generated-sources/r) and the resource package target/resources.ap_;
# 3. Robolectric finds that package through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
base=$PWD
target=$2
unpacked=$target/aar-x
mkdir -p "$unpacked" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

res_args=()
packages="com.fendabex.langrui:com.fendabex.comlib"
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$unpacked/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    dest=$target/classes
    case $name in androidx.test.*) dest=$target/test-classes ;; esac
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
    done
    # aapt 1 reads an id declared as <item type="id">, not as <id>
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/' {} +
    case $name in
      # nor android:translationX/Y/Z declared twice with a format (constraintlayout's styleables), nor an
      # @id that a layout names before declaring it (pictureselector)
      androidx.constraintlayout.*) sed -i 's/<attr format="dimension" name="android:translation\([XYZ]\)"\/>/<attr name="android:translation\1"\/>/' "$dir/res/values/values.xml" ;;
      io.github.lucksiege.*) find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} + ;;
    esac
    touch "$dir/.done"
  fi
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  case $name in
    androidx.test.*) continue ;;
    # the support library's res clash with androidx's: its R comes from the same table
    com.android.support.*|android.arch.*) ;;
    *) [ -d "$dir/res" ] && res_args+=(-S "$dir/res") ;;
  esac
  [ -n "$package" ] && packages="$packages:$package"
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
PROPS
